/*
 * One solar event in the tides response: a condition string and the instant it happens at.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.tides;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SolarForecast {

    @SerializedName("condition")
    @Expose
    public String condition;
    @SerializedName("timeValues")
    @Expose
    public TimeValues timeValues;

}
