/*
 * Wraps the injected event logger with one helper that records an SDK load failure as a critical
 * event in the SDK category. It passes the caller's message unchanged under a fixed module name.
 */
package com.solvenex.wavetrakservices

import com.solvenex.wavetrakservices.core.coreinterfaces.EventDescription
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLevel
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface

import javax.inject.Inject

class SolvenexEventLogger @Inject constructor(private val eventLoggerInterface: EventLoggerInterface) {

    fun logOneTrustSdkLoadError(message: String) {
        eventLoggerInterface.logCustomEvents(
            appModule = "OneTrust",
            category = EventDescription.SDK,
            message = message,
            level = EventLevel.CRITICAL
        )
    }
}
