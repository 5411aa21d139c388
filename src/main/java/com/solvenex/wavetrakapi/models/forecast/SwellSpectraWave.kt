package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

/**
 * Swell spectra at one timestamp: energy, direction and spread per period of SwellSpectraItems.
 */
@Serializable
data class SwellSpectraWave(
    val timestamp: Long,
    val utcOffset: Double,
    val energy: List<Double>? = null,
    val direction: List<Double>? = null,
    val spread: List<Double>? = null
)
