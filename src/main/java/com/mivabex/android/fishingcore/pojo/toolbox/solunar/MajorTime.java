/*
 * A high and a low value, both kept as strings, nested under MoonData as the major times.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.solunar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MajorTime {

    @SerializedName("high")
    @Expose
    public String high;
    @SerializedName("low")
    @Expose
    public String low;

}
