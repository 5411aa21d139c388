/*
 * Wraps the point data object read from a JSON response, with a getter and setter for it.
 */
package com.mivabex.android.basemap.network.pojo.header.chloro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChlorophyllReadOut {

    /**
     * Filled from the modisChloroPointData key, and left null by Gson when that key is absent.
     */
    @SerializedName("modisChloroPointData")
    @Expose
    private ModisChloroPointData modisChloroPointData;

    public ModisChloroPointData getModisChloroPointData() {
        return modisChloroPointData;
    }

    public void setModisChloroPointData(ModisChloroPointData modisChloroPointData) {
        this.modisChloroPointData = modisChloroPointData;
    }

}
