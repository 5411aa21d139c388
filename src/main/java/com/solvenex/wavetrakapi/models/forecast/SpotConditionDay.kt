/*
 * Holds one day of spot conditions decoded with kotlinx.serialization, including optional morning
 * and afternoon readings and forecaster details. Decoding fails if timestamp or forecastDay is
 * absent, and Timestamped lets callers resolve the day's UTC offset.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.models.Forecaster
import com.solvenex.wavetrakapi.utilities.interfaces.Timestamped
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpotConditionDay(
    @SerialName("observation")
    val observation: String? = null,
    @SerialName("pm")
    val pm: Meridiem? = null,
    @SerialName("am")
    val am: Meridiem? = null,
    @SerialName("forecaster")
    val forecaster: Forecaster? = null,
    @SerialName("human")
    val human: Boolean = false,
    @SerialName("timestamp")
    val timestamp: Long,
    @SerialName("forecastDay")
    val forecastDay: String,
    val utcOffset: Double? = null
) : Timestamped {
  /**
   * Returns the payload's offset when present; for example, a missing utcOffset with default -8.0
   * yields -8.0.
   */
  override fun getUtcOffset(defaultOffset: Double): Double = utcOffset ?: defaultOffset
}
