/*
 * Serializable rating stamped with a Long timestamp and a fractional UTC offset.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForecastRating(
    val timestamp: Long,
    val utcOffset: Double,
    val rating: ForecastRatingValue
)
