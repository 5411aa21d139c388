/*
 * Serializable wind reading implementing Timestamped; timestamp and offshore speed default to zero
 * when absent.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.utilities.interfaces.Timestamped
import kotlinx.serialization.Serializable

@Serializable
data class Wind(
    val speed: Double,
    val gust: Double,
    val direction: Double,
    val directionType: String,
    val timestamp: Long = 0L,
    val offshoreSpeed: Double = 0.0,
    private val utcOffset: Double? = null
) : Timestamped {
    /**
     * Only a null stored offset falls back to defaultOffset, so an explicit 0.0 is kept.
     */
    override fun getUtcOffset(defaultOffset: Double): Double = utcOffset ?: defaultOffset
}
