/*
 * Top-level points-of-interest response; Gson leaves this field null when the key is absent.
 */
package com.mivabex.android.basemap.network.pojo.overlay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsOfInterestDataResponse {
    @SerializedName("pointsofinterest")
    @Expose
    public AllPointsOfInterest pointsofinterest;
}
