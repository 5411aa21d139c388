/*
 * Serializable model that kotlinx.serialization maps to and from an object with one string field,
 * results.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class InvalidateTokenResponse(
    val results: String
)
