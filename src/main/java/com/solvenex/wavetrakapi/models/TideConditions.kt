/*
 * Serializable holder grouping the previous, next and current SpotReportTide values together.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class TideConditions(
    val previous: SpotReportTide,
    val next : SpotReportTide ,
    val current : SpotReportTide
)
