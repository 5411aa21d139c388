package com.solvenex.wavetrakapi.interceptors

import com.solvenex.wavetrakapi.models.ClientDetails
import com.solvenex.wavetrakservices.core.coreinterfaces.CurrentUserListener
import com.solvenex.wavetrakservices.core.helpers.ConnectivityListenerInterface
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * This interceptor is used to:
 *  · Inject the current user's units (or the system units) into requests for the trusted host
 *      when the request asks for them,
 *  · If we are offline, it will fetch caches expired up to a maximum of
 *      [MAX_STALE_AGE_OFFLINE], so that the request can be served from the cache,
 *  · Inject the cacheEnabled parameter into requests for the trusted host.
 */
class OfflineCacheRequestInterceptor(
    private val connectivityListener: ConnectivityListenerInterface,
    clientDetails: ClientDetails,
    private val currentUserListener: CurrentUserListener,
) : Interceptor {

    companion object {
        // The maximum staleness in seconds accepted for cached data while offline
        const val MAX_STALE_AGE_OFFLINE: Int = 60 * 60 * 24 * 28
    }

    // This interceptor will deal only with caches corresponding to our specific baseUrl caller
    private var trustedHostUrl: String? = clientDetails.baseUrl.toHttpUrlOrNull()?.host

    override fun intercept(chain: Interceptor.Chain): Response {
        // Initialise the builder
        var newRequest = chain.request().newBuilder()

        // Inject dynamic units into the call
        if (chain.request().url.host == trustedHostUrl) {
            // cacheEnabled is added to every request for the trusted host, whether or not units
            // are requested.
            newRequest = newRequest.url(
            chain.request().url.newBuilder().apply {
                addQueryParameter("cacheEnabled", "true")

                // If the client request active units be included
                if (chain.request().header("include_units") == "true") {
                    // With no current user or no user units, the system units are sent instead, so
                    // the five unit parameters are always present once include_units is "true".
                    val units = currentUserListener.currentUser.value?.units
                        ?: UnitCollection.getSystemUnits()
                    addQueryParameter("units[swellHeight]", units.swellHeight.value)
                    addQueryParameter("units[temperature]", units.temperature.value)
                    addQueryParameter("units[tideHeight]", units.tideHeight.value)
                    // The waveHeight parameter is filled from surfHeight.
                    addQueryParameter("units[waveHeight]", units.surfHeight.value)
                    addQueryParameter("units[windSpeed]", units.windSpeed.value)
                }
            }.build()
        ) }

        // Deploy and inject Cache-Control options to the request
        val cacheControlRequest = CacheControl.Builder()
        // force_disable_cache takes precedence, so an offline request with this header still asks
        // for revalidation rather than stale cache.
        if (chain.request().header("force_disable_cache") == "true") {
            cacheControlRequest.noCache()
        }else if (connectivityListener.isCurrentlyOffline()) {
            cacheControlRequest.maxStale(MAX_STALE_AGE_OFFLINE, TimeUnit.SECONDS)
            // With onlyIfCached, an offline request with no usable cache entry gets OkHttp's 504
            // response instead of reaching the network.
            cacheControlRequest.onlyIfCached()
        }
        // The two control headers are stripped here so they never reach the server.
        newRequest = newRequest
            .cacheControl(cacheControlRequest.build())
            .removeHeader("include_units")
            .removeHeader("force_disable_cache")

        return chain.proceed(newRequest.build())
    }
}
