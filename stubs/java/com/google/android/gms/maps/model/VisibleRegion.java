/*
 * Stand-in for the Google Maps SDK (play-services-maps), which cannot initialise under Robolectric:
 * the part of the earth the map view shows.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
