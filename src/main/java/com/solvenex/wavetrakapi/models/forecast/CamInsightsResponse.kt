/*
 * Serializable model of a cam insights payload, where current and yesterday share one type and
 * every field is required and non-null.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.models.AssociatedInfo
import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsResponse(
    val associated: AssociatedInfo,
    val current: CamInsightsCurrent,
    val yesterday: CamInsightsCurrent,
    val averages: CamInsightsAverages,
    val compare: CamInsightsCompare
)
