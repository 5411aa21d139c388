package com.solvenex.wavetrakapi.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Provides a mechanism to setup an alternative location for the data we want to fetch.
 */
class HostSelectionInterceptor : Interceptor {

    /**
     * The host / scheme / port defined in a `HostDetails` instance will be overridden in the URL.
     */
    var hostDetail: HostDetails? = null

    /**
     * Every request passes through unchanged while hostDetail is null; once set, host, scheme and
     * port are all replaced and the path and query stay as they were.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val modifiedRequest = hostDetail?.let {
            val newUrl = request.url.newBuilder()
                .host(it.host)
                .scheme(it.scheme)
                .port(it.port)
                .build()

            // Only the URL differs from the original request; headers, method and body carry over
            // unchanged.
            request.newBuilder()
                .url(newUrl)
                .build()
        } ?: request
        return chain.proceed(modifiedRequest)
    }

    /**
     * Wrapper for the details of the host URL that requests are redirected to
     */
    data class HostDetails(val host: String, val scheme: String, val port: Int)
}
