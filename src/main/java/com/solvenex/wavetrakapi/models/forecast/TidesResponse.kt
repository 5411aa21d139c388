/*
 * Pairs associated info with a spot's tide data for kotlinx serialization.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.models.AssociatedInfo
import kotlinx.serialization.Serializable

@Serializable
data class TidesResponse(
    val associated: AssociatedInfo,
    val data: SpotTides
)
