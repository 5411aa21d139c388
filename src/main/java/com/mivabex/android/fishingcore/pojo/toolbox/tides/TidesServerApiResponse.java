/*
 * Top of the tides JSON: the _metadata object, held in a field also named Metadata, and the
 * modeloutput body.
 */
package com.mivabex.android.fishingcore.pojo.toolbox.tides;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TidesServerApiResponse {

    @SerializedName("_metadata")
    @Expose
    public Metadata Metadata;
    @SerializedName("modeloutput")
    @Expose
    public Modeloutput modeloutput;

}
