/*
 * Serializable holder for a single numeric total of surfer tracks.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class CamInsightsTotalCounts(
    val surferTracks: Double
)
