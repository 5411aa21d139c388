/*
 * Top level of the marine forecast JSON, whose one exposed member is the modeloutput object.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.marineforecast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarineForecastServerApiResponse {

    @SerializedName("modeloutput")
    @Expose
    public ModelOutput modeloutput;

}
