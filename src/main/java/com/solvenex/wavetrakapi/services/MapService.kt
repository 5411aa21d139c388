/*
 * Declares a Retrofit GET for wind stations within a box given by north, east, south and west
 * Double bounds. Each bound is sent as its own query parameter, and the result is a
 * WindStationResponse. include_units defaults to true.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.map.WindStationResponse
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MapService : Service {
    @GET(PATH_WIND_STATIONS)
    suspend fun getWindStations(
        @Query("north") north: Double,
        @Query("east") east: Double,
        @Query("south") south: Double,
        @Query("west") west: Double,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): WindStationResponse

    companion object {
        /**
         * /kbyg/weather-stations/bounds
         */
        const val PATH_WIND_STATIONS = "/kbyg/weather-stations/bounds"
    }
}
