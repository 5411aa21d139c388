package com.solvenex.wavetrakapi.models

import com.solvenex.wavetrakapi.models.spot.Spot
import kotlinx.serialization.Serializable

/**
 * The FavoriteContainer holds the favorite spots.
 */
@Serializable
data class FavoriteContainer(
    val favorites: List<Spot>,
)
