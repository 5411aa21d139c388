/*
 * Serializable cam-insights window: time bounds with a UTC offset, counts, distributions and
 * status.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

/**
 * No property here is nullable or defaulted, so decoding requires all seven.
 */
@Serializable
data class CamInsightsCurrent(
    val startTimestamp: Long,
    val endTimestamp: Long,
    val utcOffset: Long,
    val counts: CamInsightsCounts,
    val timeDistributionPercentages: CamInsightsTimeDistributionPercentages,
    val waveDistribution: List<CamInsightsWaveDistribution>,
    val status: CamInsightsStatus
)
