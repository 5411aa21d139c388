/*
 * Serializable wrapper that nests a single ForecastData object under its data property.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForecastRatingData(
    val data: ForecastData
)
