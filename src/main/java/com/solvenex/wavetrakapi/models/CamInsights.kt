/*
 * Serializable holder for optional averages, totals and waves, plus two flags.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Only isVisibilityBad and lowWaveCount lack defaults, so decoding requires both.
 */
@Serializable
data class CamInsights(
    val averageCounts: CamInsightsAverages? = null,
    val isVisibilityBad: Boolean,
    val totalCounts: CamInsightsTotalCounts? = null,
    val waves: List<CamInsightsWave>? = null,
    val wavesAreSigmaFiltered: Boolean = false,
    val lowWaveCount: Boolean,
)
