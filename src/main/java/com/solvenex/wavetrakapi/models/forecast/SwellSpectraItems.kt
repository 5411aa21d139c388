/*
 * Holds a list of period values and a list of SwellSpectraWave entries as one serializable object.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class SwellSpectraItems(
    val period: List<Double>,
    val wave: List<SwellSpectraWave>,
)
