package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.utilities.interfaces.Timestamped
import kotlinx.serialization.Serializable

/**
 * The tide height at a timestamp; type tells a low or high peak from a normal point.
 */
@Serializable
data class Tide(
    val timestamp: Long,
    val type: TideState,
    val height: Double,
    val utcOffset: Double? = null
) : Timestamped {
    /**
     * Uses the server's offset when it sent one, otherwise the caller's default.
     */
    override fun getUtcOffset(defaultOffset: Double): Double = utcOffset ?: defaultOffset
}
