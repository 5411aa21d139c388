/*
 * Top level of the solunar JSON, whose one exposed member is the modeloutput object.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.solunar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SolunarServerApiResponse {

    @SerializedName("modeloutput")
    @Expose
    public Modeloutput modeloutput;

}
