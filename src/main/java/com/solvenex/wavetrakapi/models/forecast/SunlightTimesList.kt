/*
 * Serializable wrapper that holds the list of SunlightTimes entries under the sunlight key.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class SunlightTimesList(
    val sunlight: List<SunlightTimes>
)
