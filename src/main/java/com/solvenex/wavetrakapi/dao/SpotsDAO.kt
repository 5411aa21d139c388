package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakapi.models.Bounds
import com.solvenex.wavetrakapi.models.ReportResponse
import com.solvenex.wavetrakapi.models.SpotLocation
import com.solvenex.wavetrakapi.models.siteSearchResult.SiteSearchResult
import com.solvenex.wavetrakapi.models.spot.SpotDataResponse
import com.solvenex.wavetrakapi.models.spot.SpotResponse
import com.solvenex.wavetrakapi.services.SpotsService
import com.solvenex.wavetrakservices.core.api.services.managers.ServiceManager

/**
 * The cast to SpotsService? makes a missing map entry fall through to creating and storing a new
 * proxy.
 */
class SpotsDAO(serviceManager: ServiceManager) : DAO<SpotsService>(
    // Reuse the cached service, creating and caching it on first use
    serviceManager.serviceMap[SpotsService::class] as SpotsService?
        ?: serviceManager.retrofit.create(SpotsService::class.java).also {
            serviceManager.serviceMap[SpotsService::class] = it
        }
) {
    /**
     * Get spots within bounds
     *
     * @param locationBounds Bounds to search within
     */
    suspend fun getSpotsInBounds(
        locationBounds: Bounds,
        forceDisableCache: Boolean = false
    ): List<SpotLocation> {
        // Unwraps the envelope and returns only data.spots, so callers never see the rest of the
        // response.
        return service.getSpotsInBounds(
            north = locationBounds.north,
            east = locationBounds.east,
            south = locationBounds.south,
            west = locationBounds.west,
            disableCache = forceDisableCache
        ).data.spots
    }

    /**
     * Get Spot data from List of Spot Ids
     *
     * @param spotIds List of Spot Ids
     * @param parentTaxonomyIds List of Taxonomy Ids
     */
    suspend fun spotsBatchSearch(
        spotIds: List<String>,
        parentTaxonomyIds: List<String>? = null,
        forceDisableCache: Boolean = false
    ): SpotResponse {
        // Ids are sent as one comma-joined string, e.g. ["a","b"] becomes "a,b"; an empty list
        // sends an empty string.
        return service.spotsBatchSearch(
            spotsIds = spotIds.joinToString(","),
            parentTaxonomyIds = parentTaxonomyIds,
            disableCache = forceDisableCache
        )
    }

    /**
     * Get Spots for given search text
     *
     * @param query Search term
     * @param size Max size of result array. Default 50.
     * @param suggestionSize Max size of suggestions array. Default 10.
     * @param offset Pagination offset. Default 0.
     *
     * @return List of site search result, matching given search text.
     */
    suspend fun getSpotsForSearchText(
        query: String,
        size: Int = 50,
        suggestionSize: Int = 10,
        offset: Int = 0,
        forceDisableCache: Boolean = false
    ): List<SiteSearchResult> {
        return service.getSpotsForSearchText(
            query = query,
            size = size,
            suggestionSize = suggestionSize,
            offset = offset,
            disableCache = forceDisableCache
        )
    }

    /**
     * Get Spot Report
     *
     * @param spotId Spot Id
     */
    suspend fun getSpotReport(spotId: String, forceDisableCache: Boolean = false): ReportResponse {
        return service.getSpotReport(spotId, forceDisableCache)
    }

    // Defaults differ from getSpotsForSearchText: 10 results and 1 suggestion, with news search
    // off.
    suspend fun getSitesForSearchText(
        query: String,
        size: Int = 10,
        suggestionSize: Int = 1,
        newsSearch: Boolean = false,
        offset: Int = 0,
        forceDisableCache: Boolean = false
    ): List<SiteSearchResult> {
        return service.getSitesForSearchText(
            query = query,
            size = size,
            suggestionSize = suggestionSize,
            newsSearch = newsSearch,
            offset = offset,
            disableCache = forceDisableCache
        )
    }

    // geoCountryIso is passed through as given to pick the country for popular spots.
    suspend fun getSpotsPopular(geoCountryIso: String, forceDisableCache: Boolean = false): SpotDataResponse = service.spotsPopular(geoCountryIso, forceDisableCache)

    // distance, limit and offset have no defaults here, so callers must choose paging explicitly.
    suspend fun spotsNearbyGeo(
        abilityLevels: String,
        distance: Int,
        lat: Double,
        lon: Double,
        limit: Int,
        offset: Int,
        forceDisableCache: Boolean = false
    ): SpotDataResponse =
        service.spotsNearbygeo(abilityLevels, distance, lat, lon, limit, offset, null, forceDisableCache)
}
