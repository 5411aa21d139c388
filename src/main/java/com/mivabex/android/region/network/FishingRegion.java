/*
 * Holds one fishing region as Gson decodes it from the region list JSON, with each field filled
 * from the JSON key of the same name. There are no setters, so values come only from decoding.
 * PojoViewModelTransform reads the title and the secondaryId's garrizaId to build a list row.
 */
package com.mivabex.android.region.network;

import com.google.gson.annotations.Expose;

public class FishingRegion {
    @Expose private String title;
    @Expose private RegionZoom regionZoom;
    @Expose private String timeZone;
    @Expose private SecondaryId secondaryId;
    @Expose private MapLocation mapLocation;
    @Expose private String defaultUnits;
    @Expose private boolean oceaniaIndicator;

    public String getTitle() {
        return title;
    }

    public RegionZoom getRegionZoom() {
        return regionZoom;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public SecondaryId getSecondaryId() {
        return secondaryId;
    }

    public MapLocation getMapLocation() {
        return mapLocation;
    }

    public String getDefaultUnits() {
        return defaultUnits;
    }

    public boolean isOceaniaIndicator() {
        return oceaniaIndicator;
    }
}
