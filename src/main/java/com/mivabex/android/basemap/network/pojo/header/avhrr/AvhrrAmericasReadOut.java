/*
 * Wraps the point data object read from a JSON response, with a getter and setter for it.
 */
package com.mivabex.android.basemap.network.pojo.header.avhrr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvhrrAmericasReadOut {

    /**
     * Gson leaves this null when the response has no such key, so callers must check it before
     * use.
     */
    @SerializedName("avhrrAmericasPointData")
    @Expose
    private AvhrrAmericasPointData avhrrAmericasPointData;

    public AvhrrAmericasPointData getAvhrrAmericasPointData() {
        return avhrrAmericasPointData;
    }

    public void setAvhrrAmericasPointData(AvhrrAmericasPointData avhrrAmericasPointData) {
        this.avhrrAmericasPointData = avhrrAmericasPointData;
    }

}
