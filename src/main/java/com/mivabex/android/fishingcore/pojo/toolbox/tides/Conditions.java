/*
 * Tide state at one instant: a heightValue float read through FloatErrorCatcher and a text
 * heightAnalysis; heightValue stays 0 when its key is missing.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.tides;

import com.mivabex.android.common.gson.FloatErrorCatcher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class Conditions {

    @SerializedName("heightValue")
    @Expose
    @JsonAdapter(FloatErrorCatcher.class)
    public float heightValue;
    @SerializedName("heightAnalysis")
    @Expose
    public String heightAnalysis;

}
