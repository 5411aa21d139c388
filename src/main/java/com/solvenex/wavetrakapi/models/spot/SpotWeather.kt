/*
 * A serializable weather value pairing a numeric temperature with a condition string.
 */
package com.solvenex.wavetrakapi.models.spot

import kotlinx.serialization.Serializable

@Serializable
data class SpotWeather(
    val temperature: Double,
    val condition: String
)
