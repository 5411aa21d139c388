/*
 * Serializable wrapper whose single data field carries the SwellSpectraItems payload.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class SwellSpectraResponse(
    val data: SwellSpectraItems,
)
