/*
 * One day of a marine forecast as Gson reads it: a numeric id, a title, and separate AM and PM
 * parts that carry the same four text fields.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.marineforecast;

import com.mivabex.android.common.gson.IntegerErrorCatcher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class ForecastDay {

    /**
     * The id is read through IntegerErrorCatcher instead of Gson's default int handling.
     */
    @SerializedName("id")
    @Expose
    @JsonAdapter(IntegerErrorCatcher.class)
    public int id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("AM")
    @Expose
    public AM AM;
    @SerializedName("PM")
    @Expose
    public PM PM;

}
