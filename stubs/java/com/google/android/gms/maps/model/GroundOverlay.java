/*
 * Stand-in for the Google Maps SDK (play-services-maps), which cannot initialise under Robolectric:
 * an image stretched over a box of the map. remove() takes it off its map's list.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class GroundOverlay {

    private final List<GroundOverlay> onMap;
    private final BitmapDescriptor image;
    private final LatLngBounds bounds;
    private final float transparency;

    /** Made by GoogleMap.addGroundOverlay, which hands in its list of overlays. */
    public GroundOverlay(GroundOverlayOptions options, List<GroundOverlay> onMap) {
        this.onMap = onMap;
        this.image = options.getImage();
        this.bounds = options.getBounds();
        this.transparency = options.getTransparency();
    }

    public BitmapDescriptor getImage() {
        return image;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public float getTransparency() {
        return transparency;
    }

    public void remove() {
        onMap.remove(this);
    }
}
