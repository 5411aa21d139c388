/*
 * Serializable summary carrying only a count of active bands.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class SurfParkBandSummary(
    val activeBands: Int,
)
