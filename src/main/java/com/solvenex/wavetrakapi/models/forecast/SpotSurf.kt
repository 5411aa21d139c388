/*
 * Serializable container for a spot's surf forecast, held as a list of Wave entries.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class SpotSurf(val surf: List<Wave>)
