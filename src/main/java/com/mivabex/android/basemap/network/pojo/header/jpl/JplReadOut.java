/*
 * Pairs the point data read from the jplPointData key with display values filled in afterward: a
 * temperature and a depth, each kept with its unit suffix.
 */
package com.mivabex.android.basemap.network.pojo.header.jpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JplReadOut {
    /**
     * These four fields carry no Gson annotations and are set through the paired setters below.
     */
    public float displayTemperatureValue;
    public String displayTemperatureSuffix;

    public float displayDepthValue;
    public String displayDepthSuffix;

    @SerializedName("jplPointData")
    @Expose
    private JplPointData jplPointData;

    public JplPointData getJplPointData() {
        return jplPointData;
    }

    public void setJplPointData(JplPointData jplPointData) {
        this.jplPointData = jplPointData;
    }

    /**
     * Value and suffix are set in one call so they always change together.
     */
    public void setDisplayTemperatureValue(float displayTemperatureValue,String suffix) {
        this.displayTemperatureValue = displayTemperatureValue;
        this.displayTemperatureSuffix = suffix;
    }

    public void setDisplayDepthValue(float displayDepthValue,String suffix) {
        this.displayDepthValue = displayDepthValue;
        this.displayDepthSuffix = suffix;
    }
}
