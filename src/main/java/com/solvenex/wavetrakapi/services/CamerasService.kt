/*
 * Declares a Retrofit call that fetches a camera's insights by id.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.forecast.CamInsightsResponse
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CamerasService : Service {

  /**
   * cameraId fills the {alias} path segment. Retrofit leaves a null start or end date out of the
   * query, so leaving both out sends no date bounds.
   */
  @GET(PATH_CAM_INSIGHTS)
  suspend fun getCameraInsights(
    @Path("alias") cameraId: String,
    @Query("startDate") startDateMs: Long? = null,
    @Query("endDate") endDateMs: Long? = null,
    @Header("force_disable_cache") disableCache: Boolean,
    @Header("include_units") includeUnits: Boolean = true
  ): CamInsightsResponse

  companion object {
    const val PATH_CAM_INSIGHTS = "/cameras/insights/id/{alias}"
  }
}
