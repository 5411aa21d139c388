/*
 * Sunrise and sunset for one solunar day, both kept as unparsed strings.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.solunar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SunData {

    @SerializedName("rise")
    @Expose
    public String rise;
    @SerializedName("set")
    @Expose
    public String set;

}
