/*
 * The afternoon half of a marine forecast day, with the same four text fields as AM, each filled
 * by Gson from its JSON key.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.marineforecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PM {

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
