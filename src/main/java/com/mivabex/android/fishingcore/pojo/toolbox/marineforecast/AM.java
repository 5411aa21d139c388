/*
 * The morning half of a marine forecast day: four text fields, each filled by Gson from the JSON
 * key of the same name.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.marineforecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AM {

    @SerializedName("flagColor")
    @Expose
    public String flagColor;
    @SerializedName("narrative")
    @Expose
    public String narrative;
    @SerializedName("winds")
    @Expose
    public String winds;
    @SerializedName("seas")
    @Expose
    public String seas;

}
