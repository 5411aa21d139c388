/*
 * Holds one text description each for size, swell direction, wind direction and tide.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * All four properties lack defaults, so decoding requires every key.
 */
@Serializable
data class BestConditions(
    val size: BestConditionsDescription,
    val swellDirection: BestConditionsDescription,
    val windDirection: BestConditionsDescription,
    val tide: BestConditionsDescription,
)
