/*
 * Wraps the single SolunarForecast object found under modeloutput in the solunar response.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.solunar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modeloutput {

    @SerializedName("solunarForecast")
    @Expose
    public SolunarForecast solunarForecast;

}
