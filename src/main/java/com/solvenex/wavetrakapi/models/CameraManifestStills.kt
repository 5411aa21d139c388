/*
 * Serializable camera manifest pairing a base URL with its lists of stills and storyboards.
 */
package com.solvenex.wavetrakapi.models

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serialization skips the Transient dates, so they decode as null and, being var, can be assigned
 * afterward.
 */
@Serializable
data class CameraManifestStills(
    val baseUrl: String,
    val stills: List<CameraManifestStill>,
    val storyboards: List<CameraStoryboard>,
    @Transient var startDate: ZonedDateTime? = null,
    @Transient var endDate: ZonedDateTime? = null
)
