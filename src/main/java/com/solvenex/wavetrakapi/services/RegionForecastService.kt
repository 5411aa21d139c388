/*
 * Declares one Retrofit GET to /charts/legacy/images. It returns RegionalChartsData for a legacyId
 * and a chart type, both sent as query strings with the force_disable_cache header.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.RegionalChartsData
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface RegionForecastService : Service {

    @GET(PATH_CHARTS_LEGACY_IMAGES)
    suspend fun getRegionalChartsData(
        @Query("legacyId") legacyId: String,
        @Query("type") type: String,
        @Header("force_disable_cache") disableCache: Boolean
    ): RegionalChartsData

    companion object {
        /**
         * /charts/legacy/images
         */
        const val PATH_CHARTS_LEGACY_IMAGES = "/charts/legacy/images"
    }
}
