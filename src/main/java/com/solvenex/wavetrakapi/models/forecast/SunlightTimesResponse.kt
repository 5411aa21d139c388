/*
 * Top-level serializable payload whose data field nests the SunlightTimesList wrapper.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class SunlightTimesResponse(
    val data: SunlightTimesList
)
