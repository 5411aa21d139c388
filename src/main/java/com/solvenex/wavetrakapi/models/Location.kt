/*
 * Serializable location holding a coordinates list and an optional type string.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val coordinates: List<Double>, // [longitude, latitude]
    val type: String? = null
) {
    /**
     * getOrNull returns null instead of throwing when coordinates has too few entries.
     */
    val latitude: Double? get() = coordinates.getOrNull(1)
    val longitude: Double? get() = coordinates.getOrNull(0)
}
