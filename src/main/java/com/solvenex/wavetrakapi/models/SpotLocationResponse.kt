/*
 * Serializable model that carries only the spot location data, without associated info or units.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class SpotLocationResponse(
    val data: SpotLocationData
)
