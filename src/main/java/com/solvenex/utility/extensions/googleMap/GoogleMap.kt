/*
 * Centers a GoogleMap on an android Location by turning its coordinates into a LatLng and moving
 * the camera there at the given zoom.
 */
package com.solvenex.utility.extensions.googleMap

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

fun GoogleMap.setCenter(
    centerLocation: Location, zoom: Float
) {
    // moveCamera jumps straight to the new position with no animation.
    moveCamera(
        CameraUpdateFactory.newLatLngZoom(
            LatLng(
                centerLocation.latitude, centerLocation.longitude
            ), zoom
        )
    )
}
