/*
 * Holds two optional whole-number averages decoded with kotlinx serialization.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsAverages(
    val waveCountPerSurferPerHour: Long? = 0L,
    val timePaddlingPercentage: Long? = 0L
)
