/*
 * Serializable container for a spot's swell forecast, held as a list of SwellData entries.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class SpotSwells(val swells: List<SwellData>)
