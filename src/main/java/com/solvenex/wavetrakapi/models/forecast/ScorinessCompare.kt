/*
 * Holds a single crowd value as a string, serializable with kotlinx.serialization.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class ScorinessCompare(
    val crowd: String,
)
