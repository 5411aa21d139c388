/*
 * Serializable record holding three required ForecastOverviewRating values, named am, midday and
 * pm.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForecastOverviewDayPeriod(
    val am: ForecastOverviewRating,
    val midday: ForecastOverviewRating,
    val pm: ForecastOverviewRating,
)
