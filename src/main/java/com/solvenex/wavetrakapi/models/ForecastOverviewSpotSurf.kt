/*
 * Serializable pair of an Int timestamp and a maximum surf value.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForecastOverviewSpotSurf(
    val timestamp: Int,
    val max: Double
)
