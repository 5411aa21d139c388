package com.solvenex.wavetrakservices

import com.solvenex.wavetrakservices.core.coreinterfaces.EventDescription
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLevel
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface

import javax.inject.Inject

class SolvenexEventLogger @Inject constructor(private val eventLoggerInterface: EventLoggerInterface) {

    /**
     * Reports a OneTrust SDK load failure as a critical SDK-phase event under component
     * "OneTrust".
     */
    fun logOneTrustSdkLoadError(message: String) {
        eventLoggerInterface.logCustomEvents(
            componentName = "OneTrust",
            phase = EventDescription.SDK,
            description = message,
            level = EventLevel.CRITICAL
        )
    }
}
