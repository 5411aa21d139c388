/*
 * Serializable holder of a wave height range as two Double bounds, min and max.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsWaveHeight(
    val min: Double,
    val max: Double
)
