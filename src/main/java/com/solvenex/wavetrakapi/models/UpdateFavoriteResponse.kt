/*
 * Serializable holder for one message string that must be present when decoded.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateFavoriteResponse(
    val message: String
)
