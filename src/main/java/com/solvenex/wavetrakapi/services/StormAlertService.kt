/*
 * Declares a single Retrofit call that fetches storm alerts for the favorites endpoint, with an
 * optional cache bypass sent as the force_disable_cache header.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.StormAlertResponse
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header

interface StormAlertService : Service {

    @GET(PATH_FAVORITES_STORMS)
    suspend fun getStormAlerts(
        @Header("force_disable_cache") disableCache: Boolean
    ): StormAlertResponse

    companion object {
        const val PATH_FAVORITES_STORMS = "/kbyg/favorites/storms"
    }
}
