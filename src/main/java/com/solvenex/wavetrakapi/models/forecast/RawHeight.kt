package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

/**
 * Raw height range data.
 */
@Serializable
data class RawHeight(
    val min: Double,
    val max: Double,
)
