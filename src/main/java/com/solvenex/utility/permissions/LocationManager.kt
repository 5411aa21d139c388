/*
 * Wraps the fused location provider and publishes each fix through currentLocation.
 * getLastKnownLocation posts the cached fix when there is one. Otherwise it starts high-accuracy
 * updates flagged as one-shot, and the shared callback stops them after the first result.
 * startRequestingLocation and stopRequestingLocation can also be called directly to get updates
 * about every 5 seconds. They must be paired, because updates keep arriving until they are
 * removed.
 */
package com.solvenex.utility.permissions

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.solvenex.utility.data.observers.SingleLiveEvent
import timber.log.Timber

class LocationManager(context: Context) {
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    val currentLocation = SingleLiveEvent<Location>()
    private var requestFirstLocation = false

    /**
     * A single callback instance is shared, so removeLocationUpdates can find the same object that
     * was registered.
     */
    private val locationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                Timber.d(
                    "Received location from provider: %s",
                    locationResult
                )
                // Posts the first location in the batch, or null if the batch is empty.
                currentLocation.postValue(locationResult.locations.firstOrNull())
                // Only the fallback in getLastKnownLocation sets this flag, so updates started
                // directly are not stopped here.
                if (requestFirstLocation) {
                    requestFirstLocation = false
                    stopRequestingLocation()
                }
            }
        }
    }

    fun getLastKnownLocation() {
        Timber.d("Requesting last location")
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            Timber.d("Received last location: %s", location)
            if (location != null) {
                currentLocation.postValue(location)
            } else {
                // There is no cached fix, so the callback is told to stop after the first fresh
                // location.
                requestFirstLocation = true
                startRequestingLocation()
            }
        }
    }

    fun startRequestingLocation() {
        Timber.d("Started requesting location from provider")
        val request = LocationRequest()
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        request.fastestInterval = LOCATION_UPDATE_FASTEST_INTERVAL
        request.interval = LOCATION_UPDATE_INTERVAL
        // Results arrive on the main looper, so the callback runs on the UI thread.
        fusedLocationClient.requestLocationUpdates(
            request, locationCallback, Looper.getMainLooper()
        )
    }

    fun stopRequestingLocation() {
        Timber.d("Stopped requesting location from provider")
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    companion object {
        /**
         * Both intervals are in milliseconds, which is 5 seconds.
         */
        const val LOCATION_UPDATE_FASTEST_INTERVAL = 5_000L
        const val LOCATION_UPDATE_INTERVAL = 5_000L
    }
}
