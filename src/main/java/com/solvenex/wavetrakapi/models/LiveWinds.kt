/*
 * Serializable model grouping a Wind value with a Long timestamp, a Double UTC offset and the
 * sensorWind flag.
 */
package com.solvenex.wavetrakapi.models

import com.solvenex.wavetrakapi.models.forecast.Wind
import kotlinx.serialization.Serializable

@Serializable
public data class LiveWinds(
    val utcOffset: Double,
    val timestamp: Long,
    val sensorWind: Boolean,
    val wind: Wind
)
