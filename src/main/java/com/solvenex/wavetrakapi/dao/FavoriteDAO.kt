/*
 * Wraps the favorites endpoints of FavoriteService so callers get plain results instead of
 * building requests. The constructor first looks for a FavoriteService already stored in the
 * ServiceManager's serviceMap and creates one through Retrofit only when none is there, so DAOs
 * built from the same manager share an instance. The update, add and delete calls wrap the spot
 * ids in a FavoriteBody and return only the response message. The remaining calls pass their
 * arguments straight through.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.FavoriteResponse
import com.solvenex.wavetrakapi.models.SpotDataResponseFavorites
import com.solvenex.wavetrakapi.models.UpdateFavoriteResponse
import com.solvenex.wavetrakapi.models.request.FavoriteBody
import com.solvenex.wavetrakapi.services.FavoriteService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

class FavoriteDAO constructor(
    serviceManager: ServiceManager
) : DAO<FavoriteService>(
    // Reuse the cached service instance, or create and cache a new one
    serviceManager.serviceMap[FavoriteService::class]?.let { it as FavoriteService }
        ?: serviceManager.retrofit.create(FavoriteService::class.java).also {
            // Storing the new instance here is what lets the next FavoriteDAO skip the Retrofit
            // create step.
            serviceManager.serviceMap[FavoriteService::class] = it
        }
) {

    suspend fun getFavorites(
        unit: String? = null,
        forceDisableCache: Boolean = false
    ): FavoriteResponse =
        service.getFavorites(unit, forceDisableCache)

    // Sends the whole list in one request, so the list is passed to the service as the complete
    // set of ids, not as a change; an empty list is sent as an empty spotIds.
    suspend fun updateFavorites(
        favoritesIds: List<String>
    ): String {
        val body = FavoriteBody(
            type = "spots", // This is always spots at the moment
            spotIds = favoritesIds
        )

        return service.updateFavorites(body).message
    }

    // Wraps the single id in a one-element list, e.g. "abc" becomes spotIds ["abc"], so the same
    // body shape serves both single and bulk calls.
    suspend fun addFavorite(
        favoriteId: String
    ): String {
        val body = FavoriteBody(
            type = "spots", // This is always spots at the moment
            spotIds = listOf(favoriteId)
        )

        return service.addFavorites(body).message
    }

    // Uses the same one-element body as addFavorite but sends it to the delete endpoint.
    suspend fun deleteFavorite(
        favoriteId: String
    ): String {
        val body = FavoriteBody(
            type = "spots", // This is always spots at the moment
            spotIds = listOf(favoriteId)
        )

        return service.deleteFavorites(body).message
    }

    // Null lat or lon values are forwarded unchanged.
    suspend fun spotsPicked(lat: Double?, lon: Double?, forceDisableCache: Boolean = false): SpotDataResponseFavorites =
        service.favoritesPicked(lat, lon, forceDisableCache)

    suspend fun spotsRecommended(
        geoCountryIso: String?,
        abilityLevels: String?,
        limit: Int?,
        offset: Int?,
        forceDisableCache: Boolean = false
    ): SpotDataResponseFavorites =
        service.favoritesRecommended(geoCountryIso, abilityLevels, limit, offset, disableCache = forceDisableCache)

    // Reuses the recommended endpoint with popular set to true, leaving country, ability, limit
    // and offset at the service's defaults.
    suspend fun spotsWorldPopularSpots(forceDisableCache: Boolean = false): SpotDataResponseFavorites =
        service.favoritesRecommended(popular = true, disableCache = forceDisableCache)
}
