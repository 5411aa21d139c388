// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, firebase-config), which the
// registry does not serve. Only the members this app calls. There is no Remote Config server here:
// the values are the in-app defaults given to setDefaultsAsync (an XML resource of
// <entry><key/><value/></entry>), and fetchAndActivate activates nothing new. Missing keys read as
// the real SDK's static defaults ("", false, 0).
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val values = HashMap<String, String>()

    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun getString(key: String): String = synchronized(values) { values[key] } ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val defaults = HashMap<String, String>()
        context.resources.getXml(resourceId).use { parser ->
            var key: String? = null
            var value: String? = null
            var tag: String? = null
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) {
                            defaults[key!!] = value ?: ""
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                parser.next()
            }
        }
        synchronized(values) { values.putAll(defaults) }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        // Kept for reading back only: nothing is fetched, so, unlike the SDK, the minimum fetch
        // interval limits nothing.
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Nothing is fetched, so nothing new is activated: the task gives false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        /** Throws IllegalStateException, as the real one does, while no FirebaseApp is initialized. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            return instance ?: synchronized(this) {
                instance ?: FirebaseRemoteConfig(app.applicationContext).also { instance = it }
            }
        }
    }
}
