/*
 * Declares one Retrofit suspend GET that fetches live wind readings for a spot between start and
 * end at the given interval. All of these go as query parameters alongside the force_disable_cache
 * header.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.LiveWindsResponse
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LiveService : Service {
    /**
     * Unlike the forecast calls, start and end here are Long values, not LocalDate, and no
     * include_units header is sent.
     */
    @GET(PATH_LIVE_WIND)
    suspend fun getLiveWinds(
        @Query("spotId") spotId: String,
        @Query("start") start: Long,
        @Query("end") end: Long,
        @Query("interval") interval: Int,
        @Header("force_disable_cache") disableCache: Boolean
    ): LiveWindsResponse

    companion object {
        /**
         * /kbyg/spots/live/wind
         */
        const val PATH_LIVE_WIND = "/kbyg/spots/live/wind"
    }
}
