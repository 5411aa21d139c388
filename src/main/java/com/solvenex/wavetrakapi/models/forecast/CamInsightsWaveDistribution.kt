/*
 * Serializable record pairing a wave height range with counts of surfed and unsurfed waves, stored
 * as Long values.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsWaveDistribution(
    val waveHeight: CamInsightsWaveHeight,
    val waveCountSurfed: Long,
    val waveCountUnsurfed: Long
)
