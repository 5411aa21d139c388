/*
 * Converts a map LatLng into an android Location that carries only latitude and longitude.
 */
package com.solvenex.utility.extensions.googleMap

import android.location.Location
import com.google.android.gms.maps.model.LatLng

fun LatLng.toLocation() =
    Location("").apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }
