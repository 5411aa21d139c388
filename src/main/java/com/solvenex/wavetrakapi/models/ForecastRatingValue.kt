/*
 * Serializable pair tying a SpotConditionType key to a Double value.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForecastRatingValue(
    val key: SpotConditionType,
    val value: Double
)
