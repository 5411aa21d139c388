/*
 * One day of a solunar forecast: an id read through IntegerErrorCatcher, a date kept as a string,
 * and that day's sun and moon data as nested objects.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.solunar;

import com.mivabex.android.common.gson.IntegerErrorCatcher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class ForecastDay {

    @SerializedName("id")
    @Expose
    @JsonAdapter(IntegerErrorCatcher.class)
    public int id;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("sunData")
    @Expose
    public SunData sunData;
    @SerializedName("moonData")
    @Expose
    public MoonData moonData;

}
