/*
 * Serializable wrapper for a spot's wind list, which has no default and so must be present.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class SpotWind(
    val wind: List<Wind>
)
