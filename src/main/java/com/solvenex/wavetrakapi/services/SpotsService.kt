/*
 * Declares the Retrofit endpoints for finding surf spots: text search, nearby and popular lists,
 * reports, map bounds and lookup by id. Each suspend method returns the decoded body itself, so a
 * non-2xx reply throws an HttpException instead of returning a value. Every method sends the
 * Boolean force_disable_cache header as the text true or false. Several methods also send
 * include_units, which Kotlin fills in as true unless the caller passes false.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.ReportResponse
import com.solvenex.wavetrakapi.models.SpotLocationResponse
import com.solvenex.wavetrakapi.models.siteSearchResult.SiteSearchResult
import com.solvenex.wavetrakapi.models.spot.SpotDataResponse
import com.solvenex.wavetrakapi.models.spot.SpotResponse
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SpotsService : Service {
    /**
     * Differs from getSitesForSearchText only by its path and by lacking the newsSearch flag. Both
     * decode into the same SiteSearchResult list.
     */
    @GET(PATH_SEARCH_SPOTS)
    suspend fun getSpotsForSearchText(
        @Query("q") query: String,
        @Query("querySize") size: Int,
        @Query("suggestionSize") suggestionSize: Int,
        @Query("offset") offset: Int,
        @Header("force_disable_cache") disableCache: Boolean
    ): List<SiteSearchResult>

    @GET(PATH_SEARCH_SITE)
    suspend fun getSitesForSearchText(
        @Query("q") query: String,
        @Query("querySize") size: Int,
        @Query("suggestionSize") suggestionSize: Int,
        @Query("newsSearch") newsSearch: Boolean,
        @Query("offset") offset: Int,
        @Header("force_disable_cache") disableCache: Boolean
    ): List<SiteSearchResult>

    /**
     * geoCountryIso is nullable. When it is null, Retrofit leaves the parameter out of the URL
     * entirely rather than sending an empty value.
     */
    @GET(PATH_SPOTS_NEARBYGEO)
    suspend fun spotsNearbygeo(
        @Query("abilityLevels") abilityLevels: String,
        @Query("distance") distance: Int,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("geoCountryIso") geoCountryIso: String?,
        @Header("force_disable_cache") disableCache: Boolean
    ): SpotDataResponse

    @GET(PATH_SPOTS_POPULAR)
    suspend fun spotsPopular(
        @Query("geoCountryIso") geoCountryIso: String,
        @Header("force_disable_cache") disableCache: Boolean
    ): SpotDataResponse

    @GET(PATH_SPOTS_REPORTS)
    suspend fun getSpotReport(
        @Query("spotId") spotId: String,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): ReportResponse

    /**
     * The bounds are four separate edges rather than a centre point. They are sent exactly as
     * given, with no swapping, so a caller must not mix up north and south or east and west.
     */
    @GET(PATH_SPOTS_IN_BOUNDS)
    suspend fun getSpotsInBounds(
        @Query("north") north: Double,
        @Query("east") east: Double,
        @Query("south") south: Double,
        @Query("west") west: Double,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): SpotLocationResponse

    /**
     * spotIds is a single string that the caller has already joined. parentTaxonomyIds is a list
     * that Retrofit expands into one repeated parentTaxonomyIds parameter per element, or drops
     * when it is null.
     */
    @GET(PATH_SPOTS_BATCH)
    suspend fun spotsBatchSearch(
        @Query("spotIds") spotsIds: String,
        @Query("parentTaxonomyIds") parentTaxonomyIds: List<String>?,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): SpotResponse

    companion object {
        /**
         * These are compile-time constants because annotation arguments must be. Their leading
         * slashes make Retrofit resolve them from the host root of the base URL, dropping any path
         * that the base URL has.
         */
        const val PATH_SEARCH_SPOTS = "/search/spots"
        const val PATH_SEARCH_SITE = "/search/site"

        const val PATH_SPOTS_NEARBYGEO = "/kbyg/spots/nearbygeo"
        const val PATH_SPOTS_POPULAR = "/kbyg/spots/popular"
        const val PATH_SPOTS_REPORTS = "/kbyg/spots/reports"
        const val PATH_SPOTS_IN_BOUNDS = "/kbyg/mapview"
        const val PATH_SPOTS_BATCH = "/kbyg/spots/batch"
    }
}
