package com.solvenex.wavetrakservices.providers.analytics

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.getInt
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Moves the event version out of a track event's properties and into its context, under
 * "protocols".
 */
class SegmentEventVersionPlugin(
    trackingInterface: TrackingInterface
) : EventPlugin {

    override var type: Plugin.Type = Plugin.Type.Enrichment
    /**
     * Needs trackingInterface.analytics to be set before construction, otherwise this throws a
     * NullPointerException.
     */
    override var analytics: Analytics = trackingInterface.analytics!!

    override fun track(payload: TrackEvent): TrackEvent {
        // Extract the event version from the properties JsonObject
        val version = payload.properties.getInt(
            TrackingInterface.TrackingParameterType.EVENT_VERSION.trackingId
        )

        // If the field exists, attempt the move operation
        version?.let {
            val value = it
            // This is the same object as payload, not a copy, so the incoming event is modified in
            // place.
            val mutablePayload = payload

            // Remove the event version from properties
            mutablePayload.properties = JsonObject(payload.properties.filter {
                it.key != TrackingInterface.TrackingParameterType.EVENT_VERSION.trackingId
            })

            // Add the event version to context under protocols
            val updatedContext = payload.context.mapValuesTo(
                mutableMapOf()
            ) { it.value }
            // This replaces any existing "protocols" entry as a whole, e.g. {"protocols": {"<event
            // version key>": 3}}, so other keys already under it are lost.
            updatedContext["protocols"] = JsonObject(
                mapOf(
                    TrackingInterface.TrackingParameterType.EVENT_VERSION.trackingId to JsonPrimitive(
                        value
                    )
                )
            )
            mutablePayload.context = JsonObject(updatedContext)

            return mutablePayload
        }

        // If the field does not exist, return the original payload
        return payload
    }
}
