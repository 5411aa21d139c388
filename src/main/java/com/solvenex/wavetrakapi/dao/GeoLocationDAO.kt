/*
 * Fetches a GeoLocation through GeoLocationService, reusing the service instance cached in the
 * ServiceManager or creating and caching it once.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.GeoLocation
import com.solvenex.wavetrakapi.services.GeoLocationService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

class GeoLocationDAO constructor(
    serviceManager: ServiceManager
) : DAO<GeoLocationService>(
    // Reuse the cached service instance, or create and cache a new one
    serviceManager.serviceMap[GeoLocationService::class]?.let { it as GeoLocationService }
        ?: serviceManager.retrofit.create(GeoLocationService::class.java).also {
            serviceManager.serviceMap[GeoLocationService::class] = it
        }
) {

    // The flag is passed straight to the service to bypass its cache.
    suspend fun getGeoLocation(forceDisableCache: Boolean = false): GeoLocation =
        service.getGeoLocation(forceDisableCache)
}
