/*
 * Overlay response whose URL sits in a nested currents object, which getUrl reads.
 */
package com.mivabex.android.basemap.network.pojo.overlay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentsOverlayDataResponse extends OverlayData {
    @SerializedName("currents")
    @Expose
    public OverlayDataUrl currents;

    /**
     * Throws NullPointerException when the response had no currents object.
     */
    @Override
    public String getUrl() {
        return currents.url;
    }
}
