/*
 * Builder extensions that set the icon, title and position of a MarkerOptions in one call and
 * return it for further chaining.
 */
package com.solvenex.utility.extensions.googleMap

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solvenex.utility.extensions.toHue

/**
 * The icon is the drawable resource used as a bitmap as is, with no tinting.
 */
fun MarkerOptions.createSpot(title: String, position: LatLng, @DrawableRes pinIconDrawable: Int) =
    icon(BitmapDescriptorFactory.fromResource(pinIconDrawable)).title(title).position(position)

/**
 * Uses the default pin, tinted with the hue that toHue returns for the color resource.
 */
fun MarkerOptions.createMyLocation(
    title: String, position: LatLng, @ColorRes colorRef: Int
) = icon(BitmapDescriptorFactory.defaultMarker(colorRef.toHue())).title(title).position(position)
