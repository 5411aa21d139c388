/*
 * Declares Retrofit calls for surf-park sessions: a GET for the sessions feed and a PATCH on one
 * band, chosen by its id.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.session.SurfParkBandResponse
import com.solvenex.wavetrakapi.models.session.SurfParkSession
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path

interface SurfParkSessions : Service {

    @GET(PATH_SURFPARKS_SESSIONS_FEED)
    suspend fun getSurfParkSessions(
        @Header("force_disable_cache") disableCache: Boolean
    ): SurfParkSession

    @PATCH(PATH_SURFPARK_BAND)
    suspend fun patchSurfParkBand(
        @Path("bandId") bandId: String,
        @Header("force_disable_cache") disableCache: Boolean
    ): SurfParkBandResponse

    companion object {
        const val PATH_SURFPARKS_SESSIONS_FEED = "/surfparks/sessions/feed"
        /**
         * Retrofit substitutes the bandId argument into {bandId} and URL-encodes it, so an id
         * containing a slash stays within this one path segment.
         */
        const val PATH_SURFPARK_BAND = "/surfparks/sessions/bands/{bandId}"
    }
}
