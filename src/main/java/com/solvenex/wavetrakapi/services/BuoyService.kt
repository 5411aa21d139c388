/*
 * Declares Retrofit calls that fetch buoys either inside a north, east, south and west bounding
 * box or near a coordinate. Both calls pass caching and unit choices as request headers rather
 * than query parameters, and include_units defaults to true.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.buoy.BuoyMapResponse
import com.solvenex.wavetrakapi.models.buoy.BuoyResponse
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BuoyService : Service {

  /**
   * Each boundary goes out as its own query parameter, and Retrofit writes the Boolean headers as
   * "true" or "false".
   */
  @GET(PATH_BUOYS_IN_BOUNDS)
  suspend fun getBuoysInBounds(
    @Query("north") north: Double,
    @Query("east") east: Double,
    @Query("south") south: Double,
    @Query("west") west: Double,
    @Header("force_disable_cache") disableCache: Boolean,
    @Header("include_units") includeUnits: Boolean = true
  ): BuoyMapResponse

  @GET(PATH_NEARBY_BUOYS)
  suspend fun getNearbyBuoys(
    @Query("latitude") latitude: Double,
    @Query("longitude") longitude: Double,
    @Query("limit") limit: Int,
    @Query("distance") distance: Double,
    @Header("force_disable_cache") disableCache: Boolean,
    @Header("include_units") includeUnits: Boolean = true
  ): BuoyResponse

  companion object {
    const val PATH_BUOYS_IN_BOUNDS = "/kbyg/buoys/bounds"
    const val PATH_NEARBY_BUOYS = "/kbyg/buoys/nearby"
  }
}
