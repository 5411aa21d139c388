/*
 * Deserializes a response where JSON "data" is the spot array itself, plus associated info.
 */
package com.solvenex.wavetrakapi.models.spot

import com.solvenex.wavetrakapi.models.AssociatedInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpotResponse(
    @SerialName("data")
    val spotReports: List<Spot>,
    val associated: AssociatedInfo
)
