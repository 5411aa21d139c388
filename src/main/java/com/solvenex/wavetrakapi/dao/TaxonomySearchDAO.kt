package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.search.domain.TaxonomyItem
import com.solvenex.wavetrakapi.models.search.dto.TaxonomyItemDto
import com.solvenex.wavetrakapi.models.search.dto.TaxonomyType
import com.solvenex.wavetrakapi.services.TaxonomySearchService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

/**
 * Data access for taxonomy lookups; the service instance is shared through the manager's service
 * map, so every DAO built from the same manager talks to one generated client.
 */
class TaxonomySearchDAO(
    serviceManager: ServiceManager
) : DAO<TaxonomySearchService>(
    // Reuse the cached service instance, or create and cache a new one
    serviceManager.serviceMap[TaxonomySearchService::class]?.let { it as TaxonomySearchService }
        ?: serviceManager.retrofit.create(TaxonomySearchService::class.java).also {
            // Storing the created client means later DAOs take the cached branch instead of
            // generating another one.
            serviceManager.serviceMap[TaxonomySearchService::class] = it
        }
) {

    /**
     * Search for a particular surfing spot by id
     *
     * @param id              A Geoname Id or Spot Id
     * @param type            GEONAME or SPOT
     */
    suspend fun taxonomySearch(
        id: String = EARTH,
        type: String = TaxonomyType.GEONAME.value,
        maxDepth: Int = 0,
        forceDisableCache: Boolean = false
    ): TaxonomyItem = mapper(
        service.taxonomySearch(
            id,
            type,
            maxDepth,
            forceDisableCache
        )
    )

    /**
     * Map a TaxonomyItemDto to a TaxonomyItem.
     */
    private fun mapper(input: TaxonomyItemDto): TaxonomyItem = TaxonomyItem(
        id = input.id,
        spotId = input.spotId,
        geonameId = input.geonameId,
        name = input.name,
        type = input.type,
        hasSpots = input.hasSpots,
        distance = input.distance,
        latitude = input.location?.latitude,
        longitude = input.location?.longitude,
        children = input.contains?.map { mapper(it) }
    )


    /**
     * Search for surfing spots near by coordinates
     *
     * @param latitude    The location latitude the search will be relative to
     * @param longitude   The location longitude the search will be relative to
     * @param type        Search only for SPOT or GEONAME results
     * @param count       The max number of results
     * @param maxDepth    The max number of levels of geonames in the search
     */
    suspend fun nearbyTaxonomySearch(
        latitude: Double,
        longitude: Double,
        type: String = TaxonomyType.SPOT.value,
        count: Int = 20,
        maxDepth: Int = 0,
        forceDisableCache: Boolean = false
    ): List<TaxonomyItemDto> = service.nearbyTaxonomySearch(
        latitude,
        longitude,
        type,
        count,
        maxDepth,
        forceDisableCache
    ).data

    // Default root id for taxonomySearch, so a call with no arguments searches from this geoname
    // downward.
    companion object {
        const val EARTH = "6295630"
    }
}
