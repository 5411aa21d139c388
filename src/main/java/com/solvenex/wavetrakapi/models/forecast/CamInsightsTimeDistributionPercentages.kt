/*
 * Serializable record holding three nullable Double values for paddling, surfing and sitting, any
 * of which may be null.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsTimeDistributionPercentages(
    val paddling: Double?,
    val surfing: Double?,
    val sitting: Double?,
)
