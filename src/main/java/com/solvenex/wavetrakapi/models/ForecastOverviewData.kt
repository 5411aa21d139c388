/*
 * Serializable wrapper whose only field is the overview list of ForecastOverviewSpot entries.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForecastOverviewData(
    val overview: List<ForecastOverviewSpot>,
)
