package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

/**
 * One swell component at a timestamp.
 */
@Serializable
data class Swell(
    val height: Double,
    val power: Double,
    val impact: Double
) {
    /**
     * A slot the server fills with zeros when there is no swell in it.
     */
    fun isEmpty(): Boolean = height == 0.0 && power == 0.0 && impact == 0.0
}
