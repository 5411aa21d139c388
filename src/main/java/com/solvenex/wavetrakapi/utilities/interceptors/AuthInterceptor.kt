/*
 * OkHttp interceptor that sets the X-Auth-AccessToken header from ApiAuthInterface on each
 * request.
 */
package com.solvenex.wavetrakapi.utilities.interceptors

import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val apiAuth: ApiAuthInterface) : Interceptor {

    companion object {
        const val AUTH_HEADER_KEY = "X-Auth-AccessToken"
    }

    override fun intercept(chain: Interceptor.Chain): Response =
            with(chain) {
                // The token is read anew per request, and when it is null the request is sent
                // unchanged.
                val request = apiAuth.accessToken
                        ?.let { request().newBuilder().header(AUTH_HEADER_KEY, it).build() }
                        ?: request()
                proceed(request)
            }

}
