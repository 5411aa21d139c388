/*
 * One spot from a points-of-interest response: position, a type string and a title, with a
 * validity check.
 */
package com.mivabex.android.basemap.network.pojo.overlay;

import com.mivabex.android.common.gson.DoubleErrorCatcher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class Spot {
    /**
     * Parsed through a custom adapter; an absent key leaves the coordinate at zero.
     */
    @SerializedName("latitude")
    @Expose
    @JsonAdapter(DoubleErrorCatcher.class)
    public double latitude;

    @SerializedName("longitude")
    @Expose
    @JsonAdapter(DoubleErrorCatcher.class)
    public double longitude;

    /**
     * Kept as the raw string from the response.
     */
    @SerializedName("spotType")
    @Expose
    public String spotType;

    @SerializedName("title")
    @Expose
    public String title;

    /**
     * A spot with null spotType or zero coordinates still counts as valid.
     */
    public boolean isValid() {
        // Only the title field is required.
        return title != null;
    }
}
