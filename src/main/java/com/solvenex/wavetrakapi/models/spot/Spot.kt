/*
 * Spot holds a surf spot's identity, cameras and current conditions, decoded by
 * kotlinx.serialization, where JSON keys "_id" and "name" fill spotId and spotName. It is built
 * either by decoding or from a ReportResponse plus a spot id. Subregion, favorite, distance and
 * live-wind fields are vars, so they can be set after construction.
 */
package com.solvenex.wavetrakapi.models.spot

import com.solvenex.wavetrakapi.models.Camera
import com.solvenex.wavetrakapi.models.Condition
import com.solvenex.wavetrakapi.models.ReportResponse
import com.solvenex.wavetrakapi.models.TideConditions
import com.solvenex.wavetrakapi.models.WaveHeight
import com.solvenex.wavetrakapi.models.forecast.Wind
import com.solvenex.wavetrakservices.core.models.SpotInterface
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only spotId has no default, so decoding fails without "_id". Every other missing key falls back
 * to null or false.
 */
@Serializable
data class Spot(
    @SerialName("_id") override val spotId: String,
    @SerialName("name") override val spotName: String? = null,
    override var subregionId: String? = null,
    override var subregionName: String? = null,
    override val cameras: List<Camera>? = null,
    override val insightsCameraId: String? = null,
    val type: String? = null,
    val conditions: Condition? = null,
    val waveHeight: WaveHeight? = null,
    val wind: Wind? = null,
    val tide: TideConditions? = null,
    val thumbnail: String? = null,
    var isFavorited: Boolean = false,
    var distance: Double? = null,
    var hasLiveWind: Boolean = false
) : SpotInterface() {

    /**
     * Copies the report's cameras into a new ArrayList and rebuilds Wind from four fields.
     * Subregion, insights camera, type and thumbnail stay null, and isFavorited is false.
     */
    constructor(reportResponse: ReportResponse, spotId: String) : this(
        spotId = spotId,
        spotName = reportResponse.spot.name,
        cameras = reportResponse.spot.cameras.toCollection(ArrayList()),
        conditions = reportResponse.spotConditions.conditions,
        waveHeight = reportResponse.spotConditions.waveHeight,
        wind =
        Wind(reportResponse.spotConditions.wind.speed,
            reportResponse.spotConditions.wind.gust,
            reportResponse.spotConditions.wind.direction,
            reportResponse.spotConditions.wind.directionType),
        tide = reportResponse.spotConditions.tide,
        isFavorited = false,
        distance = reportResponse.spot.distance,
        hasLiveWind = reportResponse.spot.hasLiveWind
    )

    /**
     * @return if the spot has multiple cameras
     */
    val hasMultiCams: Boolean
        get() = (cameras?.count() ?: 0) > 1

    /**
     * Uses only the first camera and returns an empty string when cameras is null or empty.
     */
    override fun getFirstCameraAlias(): String {
        return cameras?.firstOrNull()?.alias ?: ""
    }

    /**
     * Null when cameras is null or empty. Like the alias, it comes from the first camera only.
     */
    val getCamStillUrl: String?
        get() = cameras?.firstOrNull()?.stillUrl
}
