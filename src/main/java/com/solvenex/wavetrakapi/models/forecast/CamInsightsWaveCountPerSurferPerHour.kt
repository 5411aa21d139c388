/*
 * Serializable record pairing an availability flag and a nullable error message with two Long
 * counts of included and skipped minutes.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsWaveCountPerSurferPerHour(
    val available: Boolean,
    val errorMessage: String?,
    val minutesIncluded: Long,
    val minutesSkipped: Long,
)
