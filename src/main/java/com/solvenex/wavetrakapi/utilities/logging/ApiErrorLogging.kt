/*
 * Sorts a caught API exception into one of three outcomes. Socket timeouts and unknown hosts
 * return at once. HTTP, IO, serialization and cancellation errors are logged where a logger branch
 * fits, tracked, and swallowed. Every other type is tracked and then thrown again. One flag,
 * computed first, drives both the value passed to the tracker and the final throw.
 */
package com.solvenex.wavetrakapi.utilities.logging

import com.solvenex.wavetrakapi.utilities.extensions.getErrorBodyString
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.TrackingInterface
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface

import dagger.Reusable

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.reflect.KClass

import kotlinx.serialization.SerializationException

import retrofit2.HttpException

/**
 * Logs and tracks API errors.
 *
 * Socket timeouts and unknown hosts are ignored. HTTP, IO, serialization and cancellation
 * errors are logged and tracked without being rethrown; any other exception is tracked
 * and then rethrown.
 */

@Reusable
class ApiErrorLogging @Inject constructor(
    private val eventLoggerInterface: EventLoggerInterface,
    private val trackingInterface: TrackingInterface,
    private val connectivityListener: ConnectivityListenerInterface
) {

    /**
     * The error type is lowercased for the event logger but passed to the tracker as given.
     */
    fun handleApiError(
        errorType: String,
        caughtInClass: KClass<*>,
        exception: Exception
    ) {
        // Both early-return types are IOException subclasses, so they must be caught here before
        // the IOException test. The flag is true exactly for the four handled types. For example,
        // an IOException yields true, while an IllegalStateException yields false.
        val rethrow = when (exception) {
            is SocketTimeoutException, is UnknownHostException -> return
            else -> (exception is HttpException || exception is IOException || exception is SerializationException || exception is CancellationException)
        }

        // simpleName is null for anonymous classes, which becomes the string "null" here.
        val componentName = caughtInClass.simpleName.toString()
        // Cancellation and any type outside these branches reach Unit, so they are only tracked,
        // not logged.
        when (exception) {
            is HttpException -> {
                // The raw OkHttp response supplies the request URL, the method, and the send and
                // receive times in epoch milliseconds.
                val rawResponse = exception.response()?.raw() as okhttp3.Response
                val rawRequest = rawResponse.request
                eventLoggerInterface.logApiErrors(
                    url = rawRequest.url.toString(),
                    httpMethod = rawRequest.method,
                    startTime = rawResponse.sentRequestAtMillis,
                    endTime = rawResponse.receivedResponseAtMillis,
                    exception = exception,
                    appModule = componentName,
                    errorType = errorType.lowercase(),
                    body = exception.response().getErrorBodyString(),
                    isOffline = connectivityListener.isCurrentlyOffline()
                )
            }
            is SerializationException, is IOException -> eventLoggerInterface.logDataError(
                exception,
                componentName,
                errorType.lowercase()
            )
            else -> Unit
        }
        // Runs for every exception past the early return, before any throw.
        trackingInterface.trackException(exception, caughtInClass, errorType, rethrow)

        // Throws only when the flag is false, so the caller receives exceptions outside the four
        // handled types after they are tracked.
        if (!rethrow) throw exception
    }
}
