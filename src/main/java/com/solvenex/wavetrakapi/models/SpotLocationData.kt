/*
 * Serializable wrapper for the spot location list, used by both the DAO and response models.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class SpotLocationData(
    val spots: List<SpotLocation>
)
