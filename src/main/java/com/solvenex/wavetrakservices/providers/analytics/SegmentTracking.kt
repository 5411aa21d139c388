/*
 * Sends user identity, screen views and events to an analytics client, converting typed tracking
 * parameters into string-keyed property maps. Identify and screen calls also attach
 * per-destination consent attributes, built by asking the consent interface about each cloud
 * destination. Every call goes through the nullable `analytics` handle, so nothing is sent while
 * it is null.
 */
package com.solvenex.wavetrakservices.providers.analytics

import com.solvenex.utility.extensions.filterValuesNotNull
import com.solvenex.wavetrakservices.core.coreinterfaces.DataConsentInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlin.reflect.KClass

class SegmentTracking(private val dataConsentInterface: DataConsentInterface) : TrackingInterface() {

    // region Public Methods
    override fun identifyUser(userId: String, email: String?, isPaidSubscriber: Boolean) {
        // Because `put` accepts a nullable string, a null email is stored as JSON null rather than
        // being left out.
        val traits = buildJsonObject {
            put("email", email)
            put("subscriptionEntitlement", if (isPaidSubscriber) "Pro" else "Free")
        }

        val ccpaAttributes = addConsentTrackingAttributes()
        // Map `+` lets consent keys override trait keys of the same name. The result is then
        // wrapped back into a JsonObject.
        analytics?.identify(userId, JsonObject(traits + ccpaAttributes))
    }

    override fun endUserSession() {
        analytics?.reset()
    }

    override fun trackScreen(screen: TrackingInterface.TrackingScreen, properties: HashMap<TrackingInterface.TrackingParameter, Any>) {
        val propertyMap = createPropertiesFromMap(properties.filterValuesNotNull())
        val ccpaAttributes = addConsentTrackingAttributes()
        // The JSON elements are copied into the property map. A consent key replaces any screen
        // property with the same name.
        propertyMap += ccpaAttributes
        analytics?.screen(screen.trackingId, propertyMap)
    }

    override fun trackEvent(event: TrackingInterface.TrackingEvent, screen: TrackingInterface.TrackingScreen?, properties: HashMap<TrackingInterface.TrackingParameter, Any>, options: HashMap<String, Any>, eventVersion: Int) {
        // This writes into the caller's `properties` map, so the caller will also see the added
        // screen name and version entries.
        screen?.let {
            properties[TrackingInterface.TrackingParameterType.SCREEN_NAME] = screen.trackingId
        }
        // Only versions above 1 are reported. For example, eventVersion 2 adds EVENT_VERSION = 2,
        // while 1 or 0 adds nothing.
        if (eventVersion > 1) {
            properties[TrackingInterface.TrackingParameterType.EVENT_VERSION] = eventVersion
        }

        // `options` is merged last, so an option key overrides a converted property with the same
        // tracking id.
        val propertyMap = createPropertiesFromMap(properties.filterValuesNotNull()) + options
        analytics?.track(event.trackingId, propertyMap)
    }

    override fun trackException(exception: Exception, caughtInClass: KClass<*>?, locationDescription: String?, isHandled: Boolean) {
        // Exception details are collected but not sent to Segment
        val details = HashMap<String, Any>()
        caughtInClass?.let { details["class caught"] = it.toString() }
        locationDescription?.let { details["location"] = it }
        details["handled"] = isHandled
    }
    // endregion Public Methods

    // region Private Methods
    private fun createPropertiesFromMap(map: Map<TrackingInterface.TrackingParameter, Any>): HashMap<String, Any> {
        // If two parameters share a trackingId, only one value survives, and which one depends on
        // HashMap iteration order.
        val properties = HashMap<String, Any>()
        for (entry in map) {
            properties[entry.key.trackingId] = entry.value
        }
        return properties
    }

    /**
     * Builds one key per CloudDestination entry, using `destination.value` as the key.
     */
    private fun addConsentTrackingAttributes(): JsonObject = buildJsonObject {
        for (destination in TrackingInterface.CloudDestination.entries) {
            when {
                // Destinations flagged for limited use get a nested object with a fixed
                // `data_processing_options` array. Every other destination gets whatever default
                // flags the consent interface returns.
                dataConsentInterface.shouldAddTrackingLimitedUseFlags(destination) -> putJsonObject(destination.value) {
                    putJsonArray("data_processing_options") { add("LDU"); add(1); add(1000) }
                }
                else -> put(destination.value, dataConsentInterface.getDefaultTrackingFlags(destination))
            }
        }
    }
    // endregion Private Methods
}
