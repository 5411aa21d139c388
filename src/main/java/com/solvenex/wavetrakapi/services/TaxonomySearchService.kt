/*
 * Declares Retrofit lookups of taxonomy nodes, either by id and type or as the nodes nearest a
 * latitude and longitude. Both lookups are limited by maxDepth.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.search.dto.NearbyTaxonomyResponse
import com.solvenex.wavetrakapi.models.search.dto.TaxonomyItemDto
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface TaxonomySearchService : Service {

    @GET(PATH_TAXONOMY_SEARCH)
    suspend fun taxonomySearch(
        @Query("id") id: String,
        @Query("type") type: String,
        @Query("maxDepth") maxDepth: Int,
        @Header("force_disable_cache") disableCache: Boolean
    ): TaxonomyItemDto

    /**
     * Latitude and longitude are sent as lat and lon. count and maxDepth are passed through
     * without any check, so the server decides what zero or negative values do.
     */
    @GET(PATH_TAXONOMY_NEARBY)
    suspend fun nearbyTaxonomySearch(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("type") type: String,
        @Query("count") count: Int,
        @Query("maxDepth") maxDepth: Int,
        @Header("force_disable_cache") disableCache: Boolean
    ): NearbyTaxonomyResponse

    companion object {
        const val PATH_TAXONOMY_SEARCH = "/taxonomy"
        const val PATH_TAXONOMY_NEARBY = "/taxonomy/nearby"
    }
}
