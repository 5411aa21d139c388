package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

/**
 * Surf scoriness data: wave count and crowd at a timestamp.
 */
@Serializable
data class Scoriness(
    val timestamp: Long,
    val utcOffset: Double,
    val waveCount: ScorinessWave?,
    val crowd: ScorinessCrowd?,
)
