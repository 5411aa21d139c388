/*
 * Serializable latitude/longitude point; key and resolution may be omitted and default to null.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class GridCoordinates(
    val key: String? = null,
    val lat: Double,
    val lon: Double,
    val resolution: Double? = null,
)
