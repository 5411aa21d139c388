/*
 * Serializable pair of AssociatedInfo and ForecastOverviewData, both required whenever kotlinx
 * decodes it.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForecastOverview(
    val associated: AssociatedInfo,
    val data: ForecastOverviewData
)
