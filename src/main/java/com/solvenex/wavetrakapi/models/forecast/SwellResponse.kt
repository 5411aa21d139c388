/*
 * Pairs an AssociatedInfo block with SpotSwells data as one kotlinx-serializable response.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.models.AssociatedInfo
import kotlinx.serialization.Serializable

@Serializable
data class SwellResponse(
    val associated: AssociatedInfo,
    val data: SpotSwells,
)
