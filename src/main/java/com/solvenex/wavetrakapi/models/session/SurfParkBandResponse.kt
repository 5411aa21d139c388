/*
 * Serializable response wrapper that holds a single band summary object.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class SurfParkBandResponse(
    val summary: SurfParkBandResponseSummary
)
