/*
 * Serializable weather reading at one timestamp that answers Timestamped offset queries from its
 * own optional offset.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.utilities.interfaces.Timestamped
import kotlinx.serialization.Serializable

@Serializable
data class Weather(
    val temperature: Double,
    val condition: String,
    val timestamp: Long,
    val pressure: Double,
    private val utcOffset: Double? = null
) : Timestamped {
    override fun getUtcOffset(defaultOffset: Double): Double {
        // A null offset, as when the field is absent from input, yields the caller's default.
        return utcOffset ?: defaultOffset
    }
}
