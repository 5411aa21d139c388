/*
 * Holds the latitude and longitude of a region's map centre. Both values are read through the
 * DoubleErrorCatcher Gson adapter instead of Gson's default double parsing, and a missing key
 * leaves 0.0.
 */
package com.mivabex.android.region.network;

import com.mivabex.android.common.gson.DoubleErrorCatcher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

public class MapLocation {
    @Expose
    @JsonAdapter(DoubleErrorCatcher.class)
    private double centerLatitude;

    @Expose
    @JsonAdapter(DoubleErrorCatcher.class)
    private double centerLongitude;

    public double getCenterLatitude() {
        return centerLatitude;
    }

    public double getCenterLongitude() {
        return centerLongitude;
    }
}
