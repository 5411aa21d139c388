/*
 * Moon phase for a day: a text label and an illumination float read through FloatErrorCatcher.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.solunar;

import com.mivabex.android.common.gson.FloatErrorCatcher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class MoonPhase {

    /**
     * As a primitive, illumination stays 0 when the key is missing, so a missing value and a
     * reading of 0 look the same.
     */
    @SerializedName("illumination")
    @Expose
    @JsonAdapter(FloatErrorCatcher.class)
    public float illumination;
    @SerializedName("text")
    @Expose
    public String text;

}
