/*
 * Declares one Retrofit GET to /geo-target/region that returns a GeoLocation. It sends only a
 * caller-chosen force_disable_cache header and no query parameters.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.GeoLocation
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header

interface GeoLocationService : Service {
    @GET(PATH_GEOTARGET_REGION)
    suspend fun getGeoLocation(
        @Header("force_disable_cache") disableCache: Boolean
    ): GeoLocation

    companion object {
        const val PATH_GEOTARGET_REGION = "/geo-target/region"
    }
}
