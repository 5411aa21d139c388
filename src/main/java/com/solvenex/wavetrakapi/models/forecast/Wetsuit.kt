/*
 * Serializable pair of wetsuit values, thickness and type, both kept as plain strings.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class Wetsuit(
    val thickness: String,
    val type: String
)
