/*
 * Holds the buoy and spot lists read from a points-of-interest response.
 */
package com.mivabex.android.basemap.network.pojo.overlay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AllPointsOfInterest {
    /**
     * Both lists start empty, so a missing key gives an empty list, though an explicit JSON null
     * replaces it.
     */
    @SerializedName("buoys")
    @Expose
    public List<Buoy> buoys = new ArrayList<>();

    @SerializedName("spots")
    @Expose
    public List<Spot> spots = new ArrayList<>();
}
