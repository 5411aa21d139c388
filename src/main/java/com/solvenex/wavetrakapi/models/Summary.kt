/*
 * Serializable forecast summary; the overview status is derived from forecastStatus on each read,
 * not stored.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class Summary(
    val forecastStatus: ForecastStatus,
    val forecaster: Forecaster? = null,
    val bets: Bets,
    val bestBets: List<String>,
    val highlights: List<String>,
    val hasHighlights: Boolean,
    val hasBets: Boolean
) {
    /**
     * Case-sensitive match, so "Active" gives false.
     */
    val forecastOverviewStatus: Boolean get() = forecastStatus.status == "active"
}
