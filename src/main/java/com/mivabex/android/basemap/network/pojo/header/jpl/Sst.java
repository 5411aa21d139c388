/*
 * Gson model of one point's sea-surface temperature, read from the JSON fields "fahrenheit" and
 * "celsius". Both go through FloatErrorCatcher, so unparsable text becomes INVALID_NUMBER, while a
 * null, missing or non-number value leaves the field at 0.
 */
package com.mivabex.android.basemap.network.pojo.header.jpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.mivabex.android.common.gson.FloatErrorCatcher;

/**
 * Sea-surface temperature at the asked point in both scales; -999 when there is none.
 */
public class Sst {
    @SerializedName("fahrenheit")
    @Expose
    @JsonAdapter(FloatErrorCatcher.class)
    private float fahrenheit;

    @SerializedName("celsius")
    @Expose
    @JsonAdapter(FloatErrorCatcher.class)
    private float celsius;

    public float getFahrenheit() {
        return fahrenheit;
    }

    public float getCelsius() {
        return celsius;
    }
}
