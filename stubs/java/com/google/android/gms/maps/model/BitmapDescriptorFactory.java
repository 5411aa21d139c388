/*
 * Stand-in for the Google Maps SDK (play-services-maps), which cannot initialise under Robolectric:
 * makes the BitmapDescriptors of markers and ground overlays.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Needs no set-up, while the SDK's factory throws until maps are initialized.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) throw new NullPointerException("image must not be null");
        return new BitmapDescriptor(image, 0, 0f);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId, 0f);
    }

    /** A plain round pin of the given hue (0 to 360). */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, 0, hue);
    }
}
