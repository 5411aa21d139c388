/*
 * Bundles connection settings with an OkHttp authenticator and interceptors, which default to
 * none.
 */
package com.solvenex.wavetrakservices.core.api.models

import okhttp3.Authenticator
import okhttp3.Interceptor

data class ApiDetails(
    val apiConnection: ApiConnection,
    val authenticator: Authenticator,
    val interceptors:List<Interceptor> = emptyList()
)
