/*
 * Location and days of a solunar forecast: lon and lat read through DoubleErrorCatcher, and the
 * list of forecast days.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.solunar;

import com.mivabex.android.common.gson.DoubleErrorCatcher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SolunarForecast {

    /**
     * Primitive doubles stay 0 when the key is missing, so an absent position reads as 0, 0;
     * forecastDays stays an empty list when its key is absent.
     */
    @SerializedName("lon")
    @Expose
    @JsonAdapter(DoubleErrorCatcher.class)
    public double lon;
    @SerializedName("lat")
    @Expose
    @JsonAdapter(DoubleErrorCatcher.class)
    public double lat;
    @SerializedName("forecastDays")
    @Expose
    public List<ForecastDay> forecastDays = new ArrayList<ForecastDay>();

}
