/*
 * Starts Firebase and configures Remote Config during setup. It registers in-app defaults from a
 * resource, sets the minimum fetch interval, and then fetches and activates remote values. A
 * failed fetch is reported through errorTracking as a FIREBASE error, while a successful one is
 * only logged.
 */
package com.solvenex.wavetrakservices.core.providers.content

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import timber.log.Timber

class FirebaseContentLoader(private val defaultValuesRes : Int, private val minimumFetchIntervalSeconds : Long = 30) : ContentLoaderBase() {
    override fun setup(context: Context) {
        super.setup(context)
        FirebaseApp.initializeApp(context)

        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // Defaults to 30 seconds, so fetches requested sooner than this after the last one can
            // be answered from the cached values.
            minimumFetchIntervalInSeconds = minimumFetchIntervalSeconds
        }
        remoteConfig.setDefaultsAsync(defaultValuesRes)
        // The three async calls are started one after another without waiting on each other's
        // tasks.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Timber.d("Updated and activated Remote Config")
                } else {
                    // The message is null when the failed task carries no exception.
                    errorTracking.postValue(ContentBootstrapperError(ContentBootstrapperError.ContentBootstrapperErrorType.FIREBASE, it.exception?.message))
                }
            }
    }
}
