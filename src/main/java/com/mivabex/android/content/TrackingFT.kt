package com.mivabex.android.content

import android.content.Context
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.HashMap
import kotlin.reflect.KClass

/**
 * Sends identify, reset and screen calls to the analytics client; each is a no-op while
 * analytics is null.
 */
open class TrackingFT(val context: Context) : TrackingInterface() {
    override fun identifyUser(userId: String, email: String?, isPaidSubscriber: Boolean) {
        analytics?.identify(userId, buildJsonObject {
            put("email", email)
            put("subscriptionEntitlement", if (isPaidSubscriber) "Pro" else "Free")
        })
    }

    override fun endUserSession() {
        analytics?.reset()
    }

    override fun trackScreen(
        screen: TrackingInterface.TrackingScreen,
        properties: HashMap<TrackingInterface.TrackingParameter, Any>
    ) {
        analytics?.screen(screen.trackingId, toJson(properties))
    }

    /**
     * Unlike the other methods this one is a silent no-op, so reported exceptions are dropped
     * instead of crashing.
     */
    override fun trackException(
        exception: Exception,
        caughtInClass: KClass<*>?,
        locationDescription: String?,
        isHandled: Boolean
    ) {
    }

    private fun toJson(properties: HashMap<TrackingInterface.TrackingParameter, Any>): JsonObject =
        buildJsonObject {
            for ((key, value) in properties) {
                when (value) {
                    is Number -> put(key.trackingId, value)
                    is Boolean -> put(key.trackingId, value)
                    else -> put(key.trackingId, value.toString())
                }
            }
        }
}
