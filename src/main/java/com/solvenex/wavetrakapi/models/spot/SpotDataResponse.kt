/*
 * Deserializes a response whose JSON "data" object wraps a spots list, alongside associated info.
 */
package com.solvenex.wavetrakapi.models.spot

import com.solvenex.wavetrakapi.models.AssociatedInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpotDataResponse(
    @SerialName("data")
    val spotData: SpotDataSpots,
    val associated: AssociatedInfo
)
