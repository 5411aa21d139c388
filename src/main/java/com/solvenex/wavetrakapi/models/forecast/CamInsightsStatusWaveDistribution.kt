package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

/**
 * Unlike the percentages status, wavesSurfedAvailable is a separate flag from available.
 */
@Serializable
data class CamInsightsStatusWaveDistribution (
    val available: Boolean,
    val wavesSurfedAvailable: Boolean,
    val errorMessage: String?,
    val minutesIncluded: Long,
    val minutesSkipped: Long
)
