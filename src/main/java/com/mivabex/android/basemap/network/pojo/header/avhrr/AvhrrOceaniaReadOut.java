/*
 * Wraps the point data object read from a JSON response, with a getter and setter for it.
 */
package com.mivabex.android.basemap.network.pojo.header.avhrr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvhrrOceaniaReadOut {

    /**
     * Gson leaves this null when the response has no such key, so callers must check it before
     * use.
     */
    @SerializedName("avhrrOceaniaPointData")
    @Expose
    private AvhrrOceaniaPointData avhrrOceaniaPointData;

    public AvhrrOceaniaPointData getAvhrrOceaniaPointData() {
        return avhrrOceaniaPointData;
    }

    public void setAvhrrOceaniaPointData(AvhrrOceaniaPointData avhrrOceaniaPointData) {
        this.avhrrOceaniaPointData = avhrrOceaniaPointData;
    }

}
