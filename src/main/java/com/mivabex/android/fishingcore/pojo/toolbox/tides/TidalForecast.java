/*
 * One tidal entry: the height and its analysis, paired with the instant they apply to.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.tides;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TidalForecast {

    @SerializedName("conditions")
    @Expose
    public Conditions conditions;
    @SerializedName("timeValues")
    @Expose
    public TimeValues timeValues;

}
