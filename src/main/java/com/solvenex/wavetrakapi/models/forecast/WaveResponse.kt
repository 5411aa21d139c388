/*
 * Pairs associated info with a spot's surf data for kotlinx serialization.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.models.AssociatedInfo
import kotlinx.serialization.Serializable

@Serializable
data class WaveResponse(
    val associated: AssociatedInfo,
    val data: SpotSurf
)
