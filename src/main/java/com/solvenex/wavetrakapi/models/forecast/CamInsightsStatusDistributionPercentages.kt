package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

/**
 * Serializable data class; errorMessage is nullable, so JSON may omit or null it.
 */
@Serializable
data class CamInsightsStatusDistributionPercentages (
    val available: Boolean,
    val errorMessage: String?,
    val minutesIncluded: Long,
    val minutesSkipped: Long
)
