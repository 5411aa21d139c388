/*
 * Forwards the app's error, behavior and component-state events to the New Relic agent as an
 * EventLoggerInterface. Each method builds an attribute map keyed by EventAttributeName ids plus a
 * few literal keys. API and data errors are then recorded as handled exceptions, and UI, behavior,
 * custom and component events as custom events. The entitlements manager supplies the premium flag
 * for component events and decides whether component state changes are logged at all. The class is
 * open, so subclasses can override any of these methods.
 */
package com.solvenex.wavetrakservices.providers.analytics

import com.newrelic.agent.android.NewRelic
import com.solvenex.utility.extensions.filterValuesNotNull
import com.solvenex.wavetrakservices.core.coreinterfaces.EntitlementsManagerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EventAttributeName
import com.solvenex.wavetrakservices.core.coreinterfaces.EventDescription
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLevel
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.EventName
import retrofit2.HttpException
import timber.log.Timber

open class NewRelicEventsLogger(val entitlementsManager: EntitlementsManagerInterface) : EventLoggerInterface {
    /**
     * Log the observed api error.
     *
     * @param url           The url of the service being called.
     * @param httpMethod    The HTTP method.
     * @param exception     The observed exception.
     * @param errorType     The error type.
     * @param body          The response body string for non-200.
     */
    override fun logApiErrors(url: String, httpMethod: String, startTime: Long, endTime: Long, exception: HttpException,
                              appModule: String, errorType: String?, body: String?, isOffline: Boolean) {
        // An offline request whose exception carries code 0 is treated as lost connectivity, so
        // neither the network failure nor the exception is recorded. Code 0 while online is still
        // logged.
        if (isOffline && exception.code() == 0) {
            // this is offline, not an api error
            return
        }

        // Records the request with its start and end times before the exception itself is recorded
        // with attributes below.
        NewRelic.noticeNetworkFailure(url, httpMethod, startTime, endTime, exception)

        // Severity follows the status code. 400, 401, 403 and 404 are LOW, 500 and 502 are
        // CRITICAL, and anything else, such as 503, 429 or an online 0, is MODERATE.
        val logLevel: EventLevel = when (exception.code()) {
            401, 403, 404, 400 -> EventLevel.LOW
            500, 502 -> EventLevel.CRITICAL
            else -> EventLevel.MODERATE
        }


        // The message, body and errorType values may be null and are passed as they are.
        // logComponentViewState, by contrast, runs its map through filterValuesNotNull.
        NewRelic.recordHandledException(exception, mapOf(
                EventAttributeName.APP_MODULE.eventId to appModule,
                EventAttributeName.TYPE.eventId to EventName.API_ERROR.eventName,
                EventAttributeName.CATEGORY.eventId to EventDescription.API.descriptionId,
                EventAttributeName.MESSAGE.eventId to exception.message,
                EventAttributeName.BODY.eventId to body,
                EventAttributeName.LEVEL.eventId to logLevel.eventLevel,
                EventAttributeName.ERROR_TYPE.eventId to errorType,
                "URL" to url,
                "HttpMethod" to httpMethod,
                "ResponseCode" to exception.code()
        ))
    }

    override fun logDataError(exception: Exception, appModule: String, errorType: String?) {
        // Data errors always carry CRITICAL level, whatever the exception is.
        NewRelic.recordHandledException(exception, mapOf(
                EventAttributeName.APP_MODULE.eventId to appModule,
                EventAttributeName.TYPE.eventId to EventName.DATA_ERROR.eventName,
                EventAttributeName.CATEGORY.eventId to EventDescription.DATA.descriptionId,
                EventAttributeName.MESSAGE.eventId to exception.message,
                EventAttributeName.LEVEL.eventId to EventLevel.CRITICAL.eventLevel,
                EventAttributeName.ERROR_TYPE.eventId to errorType
        ))
    }

    override fun logUiRenderingError(appModule: String, category: EventDescription, message: String, level: EventLevel) {
        NewRelic.recordCustomEvent(EventName.UI_ERROR.eventName,
                mapOf(EventAttributeName.APP_MODULE.eventId to appModule,
                        EventAttributeName.CATEGORY.eventId to category.descriptionId,
                        EventAttributeName.MESSAGE.eventId to message,
                        EventAttributeName.LEVEL.eventId to level.eventLevel))
    }

    override fun logUserBehavior(appModule: String, category: EventDescription, message: String, level: EventLevel) {
        // Sends the same four attributes as logUiRenderingError; only the event name differs.
        NewRelic.recordCustomEvent(EventName.ANDROID_USER_BEHAVIOR.eventName,
                mapOf(EventAttributeName.APP_MODULE.eventId to appModule,
                        EventAttributeName.CATEGORY.eventId to category.descriptionId,
                        EventAttributeName.MESSAGE.eventId to message,
                        EventAttributeName.LEVEL.eventId to level.eventLevel))
    }

    override fun logCustomEvents(
            appModule: String,
            category: EventDescription,
            message: String,
            level: EventLevel,
            additionalAttributes: Map<String, Any>?
    ) {
        // This debug trace prints category through its toString, whereas the recorded event uses
        // category.descriptionId.
        Timber.tag("newreliclogging").d("Logging custom event:" +
                "\n\tMessage: $message" +
                "\n\tApp Module: $appModule" +
                "\n\tCategory: $category" +
                "\n\tLevel: $level")

        val customEventName = EventName.ANDROID_CUSTOM_EVENT.eventName
        val appEventAttributes = mutableMapOf<String, Any?>(
                EventAttributeName.APP_MODULE.eventId to appModule,
                EventAttributeName.CATEGORY.eventId to category.descriptionId,
                EventAttributeName.MESSAGE.eventId to message,
                EventAttributeName.LEVEL.eventId to level.eventLevel
        )
        // Applied after the four standard attributes, so an additional attribute with the same
        // key, such as the app module id, replaces the standard value.
        if (additionalAttributes != null) {
            appEventAttributes.putAll(additionalAttributes)
        }
        NewRelic.recordCustomEvent(customEventName, appEventAttributes)
    }

    override fun logComponentViewState(
            componentClassName: String,
            oldViewState: String,
            newViewState: String,
            timeOnOldState: Long,
            isCurrentlyOffline: Boolean,
            stateChangeReason: String?
            ) {
        // When shouldLogComponentStateChanges is false nothing is recorded. logComponentErrorState
        // has no such check.
        if (entitlementsManager.shouldLogComponentStateChanges) {
            // stateChangeReason is the only nullable value here, and the map passes through
            // filterValuesNotNull before it is recorded.
            NewRelic.recordCustomEvent(EventName.COMPONENT_STATE.eventName,
                    mutableMapOf(
                            "ComponentName" to componentClassName,
                            EventAttributeName.CATEGORY.eventId to "Component State Change",
                            EventAttributeName.LEVEL.eventId to EventLevel.VERBOSE.eventLevel,
                            "OldViewState" to oldViewState,
                            "NewViewState" to newViewState,
                            "IsCurrentlyOffline" to isCurrentlyOffline,
                            "StateChangeReason" to stateChangeReason,
                            "TimeOnOldState" to timeOnOldState,
                            "IsPremium" to entitlementsManager.isPremium
                    ).filterValuesNotNull()
            )
        }
    }

    override fun logComponentErrorState(componentClassName: String, isCurrentlyOffline: Boolean, responseType: String, message: String?, code: Int) {
        // Shares the COMPONENT_STATE event name with logComponentViewState; the "Component State
        // Error" category tells the two apart. A null message is sent as an empty string.
        NewRelic.recordCustomEvent(EventName.COMPONENT_STATE.eventName,
                mutableMapOf<String, Any>(
                        "ComponentName" to componentClassName,
                        EventAttributeName.CATEGORY.eventId to "Component State Error",
                        EventAttributeName.LEVEL.eventId to EventLevel.VERBOSE.eventLevel,
                        "ResponseType" to responseType,
                        "IsCurrentlyOffline" to isCurrentlyOffline,
                        "Message" to (message ?: ""),
                        "Code" to code,
                        "IsPremium" to entitlementsManager.isPremium
                )
        )
    }
}
