/*
 * Supplies the value stored under dataKey from Firebase Remote Config, falling back to a bundled
 * XML resource of key and value entries when no Remote Config instance can be obtained. Each
 * getter checks for an instance first, and every fallback builds a fresh XmlDataSource that
 * reparses the resource identified by defaultDataSource.
 */
package com.solvenex.componentview.dataComponentView.data

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solvenex.utility.data.ConfigDataSource
import com.solvenex.wavetrakservices.core.coreinterfaces.EventDescription
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLevel
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface

class RemoteConfigDataSource(
    private val dataKey: String,
    private val eventLoggerInterface: EventLoggerInterface,
    private val context: Context?,
    private val defaultDataSource: Int,
) : ConfigDataSource {
    fun isAvailable() : Boolean {
        return getInstance() != null
    }

    override fun getString(): String? {
        if (getInstance() != null) {
            val data = getInstance()?.getString(dataKey)
            // An empty or missing remote string also falls back, so a blank remote value never
            // hides the XML default.
            if (!data.isNullOrEmpty()) {
                return data
            }
        }

        return getLocalDataDefaults()

    }
    fun getBoolean(): Boolean? {
        if (getInstance() != null) {
            return getInstance()?.getBoolean(dataKey) ?:  getLocalDataDefaults()?.toBoolean()
        } else {

            // Without an instance the XML text is converted: toBoolean is true only for "true",
            // ignoring case, so "yes" yields false.
            return getLocalDataDefaults()?.toBoolean()

        }
    }

    fun getLong(): Long? {
        if (getInstance() != null) {
            return getInstance()?.getLong(dataKey) ?:  getLocalDataDefaults()?.toLong()
        } else {

            // toLong throws NumberFormatException for non-integer text such as "1.5", which
            // getDouble accepts.
            return getLocalDataDefaults()?.toLong()

        }
    }

    fun getDouble(): Double? {
        if (getInstance() != null) {
            return getInstance()?.getDouble(dataKey) ?:  getLocalDataDefaults()?.toDouble()
        } else {

            return getLocalDataDefaults()?.toDouble()

        }
    }
    /**
     * When Firebase is not set up, getInstance throws IllegalStateException; this is logged as
     * critical and reported as null, and each call retries and logs again.
     */
    private fun getInstance(): FirebaseRemoteConfig?{
        return try {
            FirebaseRemoteConfig.getInstance()
        } catch (e: IllegalStateException) {
            eventLoggerInterface.logCustomEvents(
                "RemoteConfig",
                EventDescription.SDK,
                "Failed to load RemoteConfigDataSource with dataKey: $dataKey - " +
                        "this could be due to RemoteConfig being disabled by user preference: {${e.message}",
                EventLevel.CRITICAL
            )
            null
        }
    }


    private fun getLocalDataDefaults() : String? {
        val xmlDataSource = XmlDataSource(
            context = context,
            eventLoggerInterface = eventLoggerInterface,
            dataFile = defaultDataSource,
            dataKey = dataKey
        )
        return xmlDataSource.getString()
    }

}
