package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * A box on the map: north and south are latitudes, east and west longitudes.
 */
@Serializable
data class Bounds(
    val north: Double,
    val east: Double,
    val south: Double,
    val west: Double
)
