/*
 * Body of the tides response: an error message, units, a start time given as text and as a Unix
 * value, and two lists of timed entries.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.tides;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Modeloutput {

    @SerializedName("errorMessage")
    @Expose
    public String errorMessage;
    @SerializedName("units")
    @Expose
    public String units;
    @SerializedName("utcStringStart")
    @Expose
    public String utcStringStart;
    /**
     * A boxed Long, so a missing key leaves null rather than 0.
     */
    @SerializedName("utcUnixStart")
    @Expose
    public Long utcUnixStart;
    /**
     * Both lists start empty and stay empty when their keys are missing.
     */
    @SerializedName("solarForecast")
    @Expose
    public List<SolarForecast> solarForecast = new ArrayList<SolarForecast>();
    @SerializedName("tidalForecast")
    @Expose
    public List<TidalForecast> tidalForecast = new ArrayList<TidalForecast>();

}
