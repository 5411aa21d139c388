/*
 * Serializable record of a named point with its coordinates and min, max and mean values.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class TideLocation(
    val name: String,
    val min: Double,
    val max: Double,
    val lon: Double,
    val lat: Double,
    val mean: Double
)
