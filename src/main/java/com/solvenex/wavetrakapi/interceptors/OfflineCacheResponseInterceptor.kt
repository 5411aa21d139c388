package com.solvenex.wavetrakapi.interceptors

import com.solvenex.wavetrakservices.core.api.models.CacheResponseDescriptor
import com.solvenex.wavetrakservices.core.helpers.CacheHelper
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor will listen for upcoming responses coming from our server.
 *
 * If the response came from the network or from the cache, we will notify the cache helper
 * with the request URL, the time it was received and whether it came from the cache.
 */
class OfflineCacheResponseInterceptor(private val cacheHelper: CacheHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Prepare and execute the request
        val url = chain.request().url
        val response = chain.proceed(chain.request())

        // Did our response come from the network or from the cache?
        val responseInfo = if (response.networkResponse != null) {
            // When the network was used, its timestamp wins even if a cached response was also
            // involved (for example after revalidation), and isCache is false.
            Pair(response.networkResponse!!, false)
        } else if (response.cacheResponse != null) {
            Pair(response.cacheResponse!!, true)
        } else {
            // A response built without network or cache, such as an offline cache miss, is not
            // reported.
            null
        }

        // Pass data forward to the cache helper if required
        if (responseInfo != null) {
            // Is this cached data?
            var isCache = responseInfo.second

            // Build the cache descriptor helper
            val cacheDescriptor = CacheResponseDescriptor(
                url,

                responseInfo.first.receivedResponseAtMillis / 1000, // epoch UTC timestamp in sec

                isCache
            )

            // Pass the values to the cache helper to handle the result
            runBlocking {
                // runBlocking blocks the OkHttp thread until the emit completes, so a slow
                // collector delays the response.
                cacheHelper.cacheResponseStream.emit(cacheDescriptor)
            }
        }

        return response
    }
}
