/*
 * Stand-in for the Google Maps SDK (play-services-maps), which cannot initialise under Robolectric:
 * told the GoogleMap once SupportMapFragment.getMapAsync has it ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
