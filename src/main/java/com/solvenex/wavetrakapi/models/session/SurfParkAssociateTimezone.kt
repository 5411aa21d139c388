/*
 * Serializable timezone entry carrying an id, key, abbreviation and Double offset.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class SurfParkAssociateTimezone(
    val id: Int,
    val key: String,
    val abbr: String,
    val offset: Double
)
