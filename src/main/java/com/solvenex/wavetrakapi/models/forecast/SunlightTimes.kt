/*
 * Holds sunlight event times, each a Long with its own Double UTC offset.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs every key present, though values may be null.
 */
@Serializable
data class SunlightTimes (
    val midnight: Long?,
    val midnightUTCOffset: Double?,
    val dawn: Long?,
    val dawnUTCOffset: Double?,
    val sunrise: Long?,
    val sunriseUTCOffset: Double?,
    val sunset: Long?,
    val sunsetUTCOffset: Double?,
    val dusk: Long?,
    val duskUTCOffset: Double?
)
