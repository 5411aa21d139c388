package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.utilities.interfaces.Timestamped
import kotlinx.serialization.Serializable

/**
 * The swells at one timestamp, with their total power.
 */
@Serializable
data class SwellData(
    val timestamp: Long,
    val power: Double,
    val swells: List<Swell>,
    val utcOffset: Double? = null
) : Timestamped {
    /**
     * Uses the server's offset when it sent one, otherwise the caller's default.
     */
    override fun getUtcOffset(defaultOffset: Double): Double = utcOffset ?: defaultOffset
}
