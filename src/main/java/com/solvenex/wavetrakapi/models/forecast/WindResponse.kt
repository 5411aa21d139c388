/*
 * Wraps a serializable wind forecast reply: associated info plus one spot's wind data.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.models.AssociatedInfo
import kotlinx.serialization.Serializable

@Serializable
data class WindResponse(
    val associated: AssociatedInfo,
    val data: SpotWind
)
