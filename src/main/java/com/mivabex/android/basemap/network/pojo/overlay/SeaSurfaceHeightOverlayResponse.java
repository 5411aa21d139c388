/*
 * Overlay response whose URL sits in a nested seasurfaceheight object, which getUrl reads.
 */
package com.mivabex.android.basemap.network.pojo.overlay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeaSurfaceHeightOverlayResponse extends OverlayData {
    @SerializedName("seasurfaceheight")
    @Expose
    public OverlayDataUrl seasurfaceheight;

    /**
     * Throws NullPointerException when the response had no seasurfaceheight object.
     */
    @Override
    public String getUrl() {
        return seasurfaceheight.url;
    }
}
