/*
 * Requests live wind readings for a spot through LiveService, taking the service from the
 * ServiceManager's cache or creating and storing it there. The single call forwards a spot id, a
 * start–end range and a sampling interval.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.LiveWindsResponse
import com.solvenex.wavetrakapi.services.LiveService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

class LiveDAO constructor(
    serviceManager: ServiceManager
) : DAO<LiveService>(
    // Reuse the cached service instance, or create and cache a new one
    serviceManager.serviceMap[LiveService::class]?.let { it as LiveService }
        ?: serviceManager.retrofit.create(LiveService::class.java).also {
            serviceManager.serviceMap[LiveService::class] = it
        }
) {

    // interval defaults to 10 when omitted; start and end are forwarded unchanged with no check
    // that start comes before end.
    suspend fun getLiveWinds(
        spotId: String,
        start: Long,
        end: Long,
        interval: Int = 10,
        forceDisableCache: Boolean = false
    ): LiveWindsResponse =
        service.getLiveWinds(
            spotId = spotId,
            start = start,
            end = end,
            interval = interval,
            disableCache = forceDisableCache
        )
}
