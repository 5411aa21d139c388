/*
 * Serializable container for a spot's tides, whose list, unlike the surf and swell lists, may be
 * null.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class SpotTides(val tides: List<Tide>?)
