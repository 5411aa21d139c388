/*
 * Declares Retrofit calls for camera recordings. getCamRecordings lists the recordings for one
 * camera between startDate and endDate, given as Long values. getCamRecordingManifests fetches a
 * CameraManifestStills from a URL the caller supplies.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.CamRecording
import com.solvenex.wavetrakapi.models.CameraManifestStills
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RewindService : Service {

    /**
     * cameraId replaces {alias} in the path, and Retrofit URL-encodes it by default.
     */
    @GET(PATH_CAM_RECORDINGS)
    suspend fun getCamRecordings(
        @Path("alias") cameraId: String,
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long,
        @Header("force_disable_cache") disableCache: Boolean,
        @Header("include_units") includeUnits: Boolean = true
    ): List<CamRecording>

    @GET
    suspend fun getCamRecordingManifests(
        @Url manifestUrl: String,
        @Header("force_disable_cache") disableCache: Boolean = false
    ): CameraManifestStills

    companion object {
        /**
         * /cameras/recording/v2/id/{alias}
         */
        const val PATH_CAM_RECORDINGS = "/cameras/recording/v2/id/{alias}"
    }
}
