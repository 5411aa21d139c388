/*
 * Records a URL, when it was collected and whether it came from cache.
 */
package com.solvenex.wavetrakservices.core.api.models

import okhttp3.HttpUrl

data class CacheResponseDescriptor(val httpUrl: HttpUrl, val dateCollected: Long, val fromCache: Boolean) {
    val path: String = httpUrl.encodedPath
}
