package com.mivabex.android.basemap.network.pojo.header.avhrr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.mivabex.android.common.gson.FloatErrorCatcher;

/**
 * AVHRR (Oceania) temperature at the asked point, in the units named by "units".
 */
public class AvhrrOceaniaPointData {
    /**
     * Unparsable text reads as INVALID_NUMBER; a missing or JSON-null value leaves 0.
     */
    @SerializedName("temperature")
    @Expose
    @JsonAdapter(FloatErrorCatcher.class)
    private float temperature;

    /**
     * Null when the answer lacks "units".
     */
    @SerializedName("units")
    @Expose
    private String units;

    public float getTemperature() {
        return temperature;
    }

    public String getUnits() {
        return units;
    }
}
