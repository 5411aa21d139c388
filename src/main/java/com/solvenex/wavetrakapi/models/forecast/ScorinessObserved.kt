/*
 * Holds one observed reading for kotlinx.serialization: optional crowd figures, a timestamp and a
 * UTC offset.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class ScorinessObserved(
    val crowd: ScorinessObservedCrowd?,
    val timestamp: Long,
    val utcOffset: Double
)
