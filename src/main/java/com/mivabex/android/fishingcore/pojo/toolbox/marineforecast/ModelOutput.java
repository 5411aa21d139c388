/*
 * Body of a marine forecast: a units string, an over-water flag and the list of forecast days.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.marineforecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModelOutput {

    @SerializedName("units")
    @Expose
    public String units;
    /**
     * Because the class has a no-argument constructor, this field stays true when the key is
     * missing, and forecastDays stays an empty list.
     */
    @SerializedName("isOverWater")
    @Expose
    public Boolean isOverWater = true;
    @SerializedName("forecastDays")
    @Expose
    public List<ForecastDay> forecastDays = new ArrayList<ForecastDay>();

}
