/*
 * Serializable status model where the wave count per surfer per hour may be null, while the wave
 * and time distributions are required.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsStatus(
    val waveCountPerSurferPerHour: CamInsightsWaveCountPerSurferPerHour?,
    val waveDistribution: CamInsightsStatusWaveDistribution,
    val timeDistributionPercentages: CamInsightsStatusDistributionPercentages
)
