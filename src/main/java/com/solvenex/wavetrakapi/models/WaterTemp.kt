/*
 * Serializable holder of max and min Double values, both required when decoding.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class WaterTemp(
    val max: Double,
    val min: Double,
)
