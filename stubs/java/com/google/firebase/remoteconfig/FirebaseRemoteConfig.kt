// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config), which the
// registry does not serve: only the members this code calls. There is no Remote Config server
// here, so a fetch always fails and every value reads as the SDK's static default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig private constructor() {
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setDefaultsAsync(resourceId: Int): Task<Void?> = Tasks.forResult(null)

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IllegalStateException("No Remote Config server is reachable."))

    fun getString(key: String): String = DEFAULT_VALUE_FOR_STRING
    fun getBoolean(key: String): Boolean = DEFAULT_VALUE_FOR_BOOLEAN
    fun getLong(key: String): Long = DEFAULT_VALUE_FOR_LONG
    fun getDouble(key: String): Double = DEFAULT_VALUE_FOR_DOUBLE

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0

        private var instance: FirebaseRemoteConfig? = null

        /**
         * Throws IllegalStateException while FirebaseApp is not initialised, as the real SDK does.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            FirebaseApp.getInstance()
            return instance ?: FirebaseRemoteConfig().also { instance = it }
        }
    }
}
