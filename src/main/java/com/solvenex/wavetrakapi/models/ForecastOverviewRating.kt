/*
 * Pairs a spot condition type with a Double value for serialization.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForecastOverviewRating(
    val key: SpotConditionType,
    val value: Double,
)
