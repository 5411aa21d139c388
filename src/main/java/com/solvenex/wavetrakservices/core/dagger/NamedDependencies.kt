/*
 * Holds string keys that tell apart bindings of the same type, such as the caches and
 * interceptors, so that providers and consumers share one constant.
 */
package com.solvenex.wavetrakservices.core.dagger

object NamedDependencies {
    //Retrofit
    const val RetrofitCache = "RetrofitCache"
    const val ApiDetails = "ApiDetails"

    //Common Interceptors
    const val InterceptorMockClient ="MockClientInterceptor"
    const val InterceptorAuth = "AuthInterceptor"
    const val InterceptorUserAgent = "UserAgentInterceptor"
    const val InterceptorTokenNegotiator = "TokenNegotiator"


    //Common http cache
    const val HttpClientCache = "HttpClientCache"

    //Cache repositories
    const val ServiceManagerCache = "ServiceManagerCache"
}
