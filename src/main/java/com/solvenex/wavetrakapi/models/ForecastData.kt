package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Rating for the given metric data.
 */
@Serializable
data class ForecastData(
    val rating: List<ForecastRating>?,
)
