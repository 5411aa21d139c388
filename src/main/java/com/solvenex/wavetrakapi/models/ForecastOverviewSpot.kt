/*
 * Holds a spot identifier with its day and surf forecast lists, serializable.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForecastOverviewSpot(
    val spotId: String,
    val days: List<ForecastOverviewSpotDay>,
    val surf: List<ForecastOverviewSpotSurf>,
)
