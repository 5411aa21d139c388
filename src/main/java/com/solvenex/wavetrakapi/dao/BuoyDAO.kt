/*
 * Fetches buoys near a point or inside map bounds, passing each argument by name to BuoyService.
 * Both calls let the caller set the service's disableCache flag.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.Bounds
import com.solvenex.wavetrakapi.models.buoy.BuoyMapResponse
import com.solvenex.wavetrakapi.models.buoy.BuoyResponse
import com.solvenex.wavetrakapi.services.BuoyService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

class BuoyDAO(serviceManager: ServiceManager) :
    DAO<BuoyService>(serviceManager[BuoyService::class]){
    /**
     * By default it asks for at most 10 buoys within a distance of 200.0, in whatever unit the
     * service uses. forceDisableCache is passed as the disableCache argument.
     */
    suspend fun getNearbyBuoys(
        latitude: Double,
        longitude: Double,
        limit: Int = 10,
        distance: Double = 200.0,
        forceDisableCache: Boolean = false
    ): BuoyResponse =
        service.getNearbyBuoys(
            latitude = latitude,
            longitude = longitude,
            limit = limit,
            distance = distance,
            disableCache = forceDisableCache
        )

    /**
     * Each edge of the Bounds maps directly to the north, east, south or west argument of the
     * query.
     */
    suspend fun getBuoysInBounds(
        locationBounds: Bounds,
        forceDisableCache: Boolean = false
    ): BuoyMapResponse =
        service.getBuoysInBounds(
            north = locationBounds.north,
            east = locationBounds.east,
            south = locationBounds.south,
            west = locationBounds.west,
            disableCache = forceDisableCache
        )
}
