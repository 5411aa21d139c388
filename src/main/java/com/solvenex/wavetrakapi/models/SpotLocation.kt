/*
 * Deserializes one spot's id from the JSON "_id" key, plus its name, lat and lon.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpotLocation(
    @SerialName("_id") val id: String,
    val name: String,
    val lat: Double,
    val lon: Double
)
