/*
 * Metadata block of the tides response; every field, statusCode and cached included, is kept as a
 * raw string, and this class parses none of them.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.tides;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {

    @SerializedName("rediskey")
    @Expose
    public String rediskey;
    @SerializedName("cached")
    @Expose
    public String cached;
    @SerializedName("dateCreated")
    @Expose
    public String dateCreated;
    @SerializedName("currentDateGMT")
    @Expose
    public String currentDateGMT;
    @SerializedName("statusCode")
    @Expose
    public String statusCode;

}
