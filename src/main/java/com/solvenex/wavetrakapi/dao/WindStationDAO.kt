/*
 * Fetches wind stations inside a map bounding box through MapService. The constructor takes
 * MapService from the ServiceManager's shared serviceMap, or creates it with Retrofit on first use
 * and caches it there.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.Bounds
import com.solvenex.wavetrakapi.models.map.WindStationResponse
import com.solvenex.wavetrakapi.services.MapService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

class WindStationDAO(
    serviceManager: ServiceManager
) : DAO<MapService>(
    // Reuse the cached service instance, or create and cache a new one
    serviceManager.serviceMap[MapService::class]?.let { it as MapService }
        ?: serviceManager.retrofit.create(MapService::class.java).also {
            serviceManager.serviceMap[MapService::class] = it
        }
) {

    // Each edge of locationBounds is passed as its own named argument, forceDisableCache is
    // forwarded as disableCache, and the response is returned unmapped.
    suspend fun getWindStationsInBounds(
        locationBounds: Bounds,
        forceDisableCache: Boolean = false
    ): WindStationResponse =
        service.getWindStations(
            north = locationBounds.north,
            east = locationBounds.east,
            south = locationBounds.south,
            west = locationBounds.west,
            disableCache = forceDisableCache,
        )
}
