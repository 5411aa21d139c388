/*
 * Opens a point in the Google Maps app when an installed app can handle the intent, and otherwise
 * in the browser at the Maps web address. Both intents carry the same labelled query.
 */
package com.solvenex.utility.extensions.googleMap

import android.content.Context
import android.content.Intent
import android.net.Uri

object MapsHelper {
    fun openDirectionsInGoogleMaps(
        spotName: String?,
        lat: Double,
        lon: Double,
        context: Context
    ) {
        // For lat 52.1, lon 4.3 and spotName Cafe, q is "52.1,4.3(Cafe)", which is the coordinates
        // followed by the label in parentheses. A null spotName is written as the text null.
        val gmmIntentUri = Uri.parse("geo:$lat,$lon").buildUpon()
            .appendQueryParameter("q", "$lat,$lon($spotName)").build()
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Pinning the package limits the intent to the Maps app, so resolveActivity returns null
        // when that app cannot take it.
        mapIntent.setPackage("com.google.android.apps.maps")

        if (mapIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mapIntent)
        } else {
            val webMapIntentUri =
                Uri.parse("https://maps.google.com/maps").buildUpon()
                    .appendQueryParameter("q", "$lat,$lon($spotName)")
                    .build()

            val webMapIntent = Intent(Intent.ACTION_VIEW, webMapIntentUri)
            context.startActivity(webMapIntent)
        }
    }
}
