/*
 * Overlay response whose URL sits in a nested bathymetry object, which getUrl reads.
 */
package com.mivabex.android.basemap.network.pojo.overlay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BathymetryOverlayDataResponse extends OverlayData {
    @SerializedName("bathymetry")
    @Expose
    public OverlayDataUrl bathymetry;

    /**
     * Throws NullPointerException when the response had no bathymetry object.
     */
    @Override
    public String getUrl() {
        return bathymetry.url;
    }
}
