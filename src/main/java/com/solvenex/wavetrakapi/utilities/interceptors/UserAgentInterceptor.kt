/*
 * Sets the User-Agent header on every request in the OkHttp chain to the provider's value,
 * replacing any existing one, then passes the request on.
 */
package com.solvenex.wavetrakapi.utilities.interceptors

import com.solvenex.wavetrakservices.core.coreinterfaces.AppVersionProviderInterface
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val appVersionProvider: AppVersionProviderInterface): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every call, not cached, so each request gets the provider's current value.
        val userAgent = appVersionProvider.userAgent

        return chain.request()
            .newBuilder()
            .header("User-Agent", userAgent)
            .build()
            .let(chain::proceed)

    }
}
