/*
 * Serializable group of four double averages; none has a default, so decoding needs all four.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsAverages(
    val paddling: Double,
    val sitting: Double,
    val surfing: Double,
    val waterObjects: Double,
)
