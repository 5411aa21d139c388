/*
 * Serializable forecast day holding a date and surf height, with rating null when absent from
 * input.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForecastOverviewSpotDay(
    val date: String,
    val surf: WaveHeight,
    val rating: ForecastOverviewDayPeriod? = null
)
