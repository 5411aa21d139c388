/*
 * Serializable wrapper for one nullable Int count, so a null or absent value still decodes.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsCounts(
    val wavesPerSurferPerHour: Int?
)
