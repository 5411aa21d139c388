/*
 * Contract for reporting API, data and UI-rendering errors, user behaviour, custom events and
 * component view-state changes. Each method takes the details of one kind of event, and most also
 * take the app module name.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import retrofit2.HttpException

interface EventLoggerInterface {
    /**
     * Takes the Retrofit HttpException with the request's start and end times, so an
     * implementation can work out the duration as endTime minus startTime.
     */
    fun logApiErrors(
        url: String,
        httpMethod: String,
        startTime: Long,
        endTime: Long,
        exception: HttpException,
        appModule: String,
        errorType: String?,
        body: String?,
        isOffline: Boolean,
    )

    fun logDataError(
        exception: Exception,
        appModule: String,
        errorType: String?
    )

    fun logUiRenderingError(
        appModule: String,
        category: EventDescription,
        message: String,
        level: EventLevel
    )

    fun logUserBehavior(
        appModule: String,
        category: EventDescription,
        message: String,
        level: EventLevel
    )

    /**
     * The extra attributes default to null, so a caller may log with only module, category,
     * message and level.
     */
    fun logCustomEvents(
        appModule: String,
        category: EventDescription,
        message: String,
        level: EventLevel,
        additionalAttributes: Map<String, Any>? = null
    )

    fun logComponentViewState(
        componentClassName: String,
        oldViewState: String,
        newViewState: String,
        timeOnOldState: Long,
        isCurrentlyOffline: Boolean,
        stateChangeReason: String?
    )

    fun logComponentErrorState(
        componentClassName: String,
        isCurrentlyOffline: Boolean,
        responseType: String,
        message: String?,
        code: Int
    )
}
