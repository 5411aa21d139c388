/*
 * Serializable model that pairs spot location data with its associated info and units.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class SpotLocationDao(
    val associated: AssociatedInfo,
    val units: Unit,
    val data: SpotLocationData
)
