/*
 * Wraps a single required description string so it serializes as an object.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class BestConditionsDescription(
    val description: String,
)
