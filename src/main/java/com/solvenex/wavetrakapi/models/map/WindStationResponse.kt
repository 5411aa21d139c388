/*
 * Wraps a serializable wind station reply: associated info plus a list of stations, which may be
 * null.
 */
package com.solvenex.wavetrakapi.models.map

import com.solvenex.wavetrakapi.models.AssociatedInfo
import kotlinx.serialization.Serializable

@Serializable
data class WindStationResponse(
    val associated: AssociatedInfo,
    val data: List<WindStation>?
)
