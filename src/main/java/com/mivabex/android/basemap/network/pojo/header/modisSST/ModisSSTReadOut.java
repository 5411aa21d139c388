/*
 * Wraps the point data object read from a JSON response, with a getter and setter for it.
 */
package com.mivabex.android.basemap.network.pojo.header.modisSST;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModisSSTReadOut {

    /**
     * Gson leaves this null when the response has no such key.
     */
    @SerializedName("modisSSTPointData")
    @Expose
    private ModisSSTPointData modisSSTPointData;

    public ModisSSTPointData getModisSSTPointData() {
        return modisSSTPointData;
    }

    public void setModisSSTPointData(ModisSSTPointData modisSSTPointData) {
        this.modisSSTPointData = modisSSTPointData;
    }
}
