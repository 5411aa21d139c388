/*
 * Base for overlay responses: each subclass supplies getUrl, and callers store a zoom level
 * alongside it.
 */
package com.mivabex.android.basemap.network.pojo.overlay;

public abstract class OverlayData {
    public int atZoomLevel;

    public void setZoomLevel(int zoomLevel) {
        atZoomLevel = zoomLevel;
    }

    public int getZoomLevel() {
        return atZoomLevel;
    }

    public abstract String getUrl();
}
