/*
 * Holds one top-level region: an article id, a bounding box given by its north, south, east and
 * west edges, a short code, a title and its fishing regions. Numeric fields are read through the
 * ErrorCatcher Gson adapters instead of default parsing. PojoViewModelTransform reads only the
 * title and fishingRegion, turning each titled region into a parent row.
 */
package com.mivabex.android.region.network;

import com.mivabex.android.common.gson.DoubleErrorCatcher;
import com.mivabex.android.common.gson.LongErrorCatcher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Region {
    @Expose @JsonAdapter(LongErrorCatcher.class)private long articleId;
    @Expose @JsonAdapter(DoubleErrorCatcher.class)private double northLatitude;
    @Expose @JsonAdapter(DoubleErrorCatcher.class)private double southLatitude;
    @Expose @JsonAdapter(DoubleErrorCatcher.class)private double eastLongitude;
    @Expose @JsonAdapter(DoubleErrorCatcher.class)private double westLongitude;
    @Expose private String shortCode;
    @Expose private String title;

    /**
     * Starts empty, so a missing fishingRegion key leaves an empty list. An explicit JSON null
     * sets null, which PojoViewModelTransform checks before use.
     */
    @Expose private List<FishingRegion> fishingRegion = new ArrayList<FishingRegion>();

    /**
     * Maps the JSON key "_metadata", which differs from the field name.
     */
    @Expose @SerializedName("_metadata") private Metadata metadata;

    public long getArticleId() {
        return articleId;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getTitle() {
        return title;
    }

    public double getWestLongitude() {
        return westLongitude;
    }

    public double getNorthLatitude() {
        return northLatitude;
    }

    public double getEastLongitude() {
        return eastLongitude;
    }

    public double getSouthLatitude() {
        return southLatitude;
    }

    public String getShortCode() {
        return shortCode;
    }

    public List<FishingRegion> getFishingRegion() {
        return fishingRegion;
    }
}
