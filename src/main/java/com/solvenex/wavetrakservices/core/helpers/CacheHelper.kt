/*
 * Wraps an OkHttp Cache: clearCache evicts every stored response on the IO dispatcher, and
 * cacheResponseStream broadcasts cache response descriptors.
 */
package com.solvenex.wavetrakservices.core.helpers

import com.solvenex.wavetrakservices.core.api.models.CacheResponseDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Cache

class CacheHelper(val cache: Cache) {

    /**
     * No replay: collectors see only emissions made after they subscribe.
     */
    val cacheResponseStream = MutableSharedFlow<CacheResponseDescriptor>()


    suspend fun clearCache() = withContext(Dispatchers.IO) {
        cache.evictAll()
    }
}
