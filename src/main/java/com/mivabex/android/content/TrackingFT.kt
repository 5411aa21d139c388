package com.mivabex.android.content

import android.content.Context
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface
import java.util.HashMap
import kotlin.reflect.KClass

/**
 * The app's tracking: no analytics client is ever set on it, so every call is a no-op.
 */
open class TrackingFT(val context: Context) : TrackingInterface() {
    override fun identifyUser(userId: String, email: String?, isPaidSubscriber: Boolean) {
    }

    override fun endUserSession() {
    }

    override fun trackScreen(
        screen: TrackingInterface.TrackingScreen,
        properties: HashMap<TrackingInterface.TrackingParameter, Any>
    ) {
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
}
