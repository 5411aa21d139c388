package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * The FavoriteResponse returns the favorites and any associated information.
 */
@Serializable
data class FavoriteResponse(
    val data: FavoriteContainer,
    val associated: AssociatedInfo,
)
