/*
 * Decodes a response whose data field holds a list of Buoy entries.
 */
package com.solvenex.wavetrakapi.models.buoy

import kotlinx.serialization.Serializable

@Serializable
data class BuoyResponse(
    val data: List<Buoy>
)
