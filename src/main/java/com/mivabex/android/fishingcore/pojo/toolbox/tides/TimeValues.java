/*
 * One instant given three ways: UTC text, local text, and a Unix value held as a boxed Long that
 * is null when absent.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.tides;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeValues {

    @SerializedName("utcString")
    @Expose
    public String utcString;
    @SerializedName("localString")
    @Expose
    public String localString;
    @SerializedName("utcUnix")
    @Expose
    public Long utcUnix;

}
