/*
 * Decodes a single required wave distribution string; a missing key fails decoding.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsCompare(
    val waveDistribution: String
)
