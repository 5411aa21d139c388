/*
 * Moon data for one day: rise, set, transit and underfoot as unparsed strings, plus the phase and
 * the minor and major high/low pairs as nested objects that are null when absent.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.solunar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoonData {

    @SerializedName("rise")
    @Expose
    public String rise;
    @SerializedName("set")
    @Expose
    public String set;
    @SerializedName("transit")
    @Expose
    public String transit;
    @SerializedName("underfoot")
    @Expose
    public String underfoot;
    @SerializedName("moonPhase")
    @Expose
    public MoonPhase moonPhase;
    @SerializedName("minorTime")
    @Expose
    public MinorTime minorTime;
    @SerializedName("majorTime")
    @Expose
    public MajorTime majorTime;

}
