/*
 * Holds a spot's metadata decoded through kotlinx.serialization, and derives a main camera and
 * alias from its camera list.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Fields with a null default may be missing from the input, while the others, including the camera
 * list and subregion, must be present.
 */
@Serializable
data class SpotMeta(
    val name: String,
    val breadCrumbs: List<String>? = null,
    val lat: Double,
    val lon: Double,
    val cameras: List<Camera>,
    val travelDetails: TravelDetails? = null,
    val legacyId: String? = null,
    val legacyRegionId: String? = null,
    val subregion: SpotSubRegion,
    val distance: Double? = null,
    val hasLiveWind: Boolean,
    val lineupEnabled: Boolean,
    val consistencyEnabled: Boolean,
    val spectraDataAvailable: Boolean
) {
    // Not part of equals/copy; defaults to the first camera and its alias.
    val mainCamera: Camera? = cameras.firstOrNull()
    /**
     * This is null when cameras is empty or when the first camera has no alias.
     */
    val alias: String? = mainCamera?.alias
}
