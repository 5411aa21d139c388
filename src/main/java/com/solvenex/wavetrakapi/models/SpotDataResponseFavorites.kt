/*
 * Deserializes a favorites spot response, reading the JSON "data" key into spotData beside the
 * associated block.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpotDataResponseFavorites(
    @SerialName("data") val spotData: SpotDataFavorites,
    val associated: AssociatedInfo
)
