/*
 * Looks up feature-flag treatments in a map of split results that subclasses supply by assigning
 * currentTreatments. Each assignment also republishes the map through a shared flow. Getters
 * return a key's treatment string or config JSON, read from that field or, when liveValue is true,
 * from the flow's replayed value. Config JSON can be decoded into a reified type, with failures
 * logged and returned as null. Subclasses provide init, destroy and commonAttributes.
 */
package com.solvenex.wavetrakservices.core.providers.content

import androidx.lifecycle.MutableLiveData
import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EventDescription
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLevel
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface
import io.split.android.client.SplitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

abstract class ABTestingBase(
    val appVersionProvider: AppVersionProviderInterface,
    val eventLoggerInterface: EventLoggerInterface,
    val json: Json,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) {
    abstract fun init()
    abstract fun destroy()
    abstract val commonAttributes: MutableLiveData<CommonAttributesInterface>
    open val filterSplitsContaining = listOf("android")
    var currentTreatments: Map<String, SplitResult> = mapOf()
        set(value) {
            field = value
            externalScope.launch {
                currentTreatmentsObservable.emit(value)
            }
        }
    /**
     * Replays only the latest map, both to new collectors and to live lookups in getTreatments.
     */
    val currentTreatmentsObservable = MutableSharedFlow<Map<String, SplitResult>>(1, 0)

    interface CommonAttributesInterface {
        fun toHashMap(): HashMap<String, Any>
    }

    fun getTreatmentString(
        treatmentKey: TreatmentKey,
        liveValue: Boolean = false
    ): String? =
        getCurrentTreatment(treatmentKey.key, liveValue)

    /**
     * True only for the exact string "on"; a missing key, an empty map or any other treatment
     * gives false.
     */
    fun getTreatmentBoolean(
        treatmentKey: TreatmentKey,
        liveValue: Boolean = false
    ): Boolean =
        getCurrentTreatment(treatmentKey.key, liveValue) == TREATMENT_ON

    fun getTreatmentConfig(
        treatmentKey: TreatmentKey,
        liveValue: Boolean = false
    ): String? =
        getCurrentTreatmentConfig(treatmentKey.key, liveValue)

    /**
     * Returns null and logs the exception message as a critical Split data event when decoding
     * fails. json and eventLoggerInterface must stay public because this public inline function
     * reads them.
     */
    inline fun <reified T> deserializeJsonConfig(config: String): T? {
        var configObject: T? = null
        try {
            configObject = json.decodeFromString<T?>(config)
        } catch (e: Exception) {
            eventLoggerInterface.logCustomEvents(
                "Split",
                EventDescription.DATA,
                e.message.toString(),
                EventLevel.CRITICAL
            )
        }
        return configObject
    }

    inline fun <reified T> getTreatmentConfigObject(
        treatmentKey: TreatmentKey,
        liveValue: Boolean = false
    ): T? {
        val configJson = getTreatmentConfig(treatmentKey, liveValue)
        var configObject: T? = null
        // A missing config skips decoding without logging, so a null result means either no config
        // or a failed decode.
        if (configJson != null) {
            try {
                configObject = json.decodeFromString<T?>(configJson)
            } catch (e: Exception) {
                eventLoggerInterface.logCustomEvents(
                    "Split",
                    EventDescription.DATA,
                    e.message.toString(),
                    EventLevel.CRITICAL
                )
            }
        }
        return configObject
    }
    private fun getCurrentTreatment(key: String, liveValue: Boolean): String? {
        val treatments = getTreatments(liveValue)
        return treatments?.get(key)?.treatment()
    }

    private fun getCurrentTreatmentConfig(key: String, liveValue: Boolean): String? {
        val treatments = getTreatments(liveValue)
        return treatments?.get(key)?.config()
    }

    private fun getTreatments(liveValue: Boolean): Map<String, SplitResult>? {
        // The replay cache is empty until the first emit completes, so live lookups return null
        // then, even if currentTreatments already holds values.
        return if (liveValue) {
            currentTreatmentsObservable.replayCache.firstOrNull()
        } else {
            currentTreatments
        }
    }

    companion object {
        const val TREATMENT_ON = "on"
        const val TREATMENT_TRUNCATED = "truncated"
    }
    interface TreatmentKey {
        val key: String
    }
}
