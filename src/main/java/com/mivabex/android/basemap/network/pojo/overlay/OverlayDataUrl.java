/*
 * Holds the single url string that each overlay response nests under its own key.
 */
package com.mivabex.android.basemap.network.pojo.overlay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverlayDataUrl {
    @SerializedName("url")
    @Expose
    public String url;
}
