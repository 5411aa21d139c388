package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

/**
 * Crowd at a scoriness point; normalized is null when no crowd was counted.
 */
@Serializable
data class ScorinessCrowd(val normalized: Double? = null)
