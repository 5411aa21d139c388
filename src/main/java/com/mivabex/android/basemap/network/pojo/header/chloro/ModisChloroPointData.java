package com.mivabex.android.basemap.network.pojo.header.chloro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.mivabex.android.common.gson.FloatErrorCatcher;

/**
 * MODIS chlorophyll concentration (mg/m³) at the asked point; -999 when there is none.
 */
public class ModisChloroPointData {
    /**
     * Besides the server's -999, this can hold INVALID_NUMBER for unparsable text and 0 for a
     * missing or null value.
     */
    @SerializedName("concentration")
    @Expose
    @JsonAdapter(FloatErrorCatcher.class)
    private float concentration;

    public float getConcentration() {
        return concentration;
    }
}
