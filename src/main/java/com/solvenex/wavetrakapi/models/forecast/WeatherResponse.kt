/*
 * Serializable pairing of associated info with a spot's weather data, decoded as one payload.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.models.AssociatedInfo
import kotlinx.serialization.Serializable

@Serializable
data class WeatherResponse(
    val associated: AssociatedInfo,
    val data: SpotWeather,
) {
}
