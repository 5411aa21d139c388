/*
 * Serializable surf height range from min to max; humanRelation stays mutable after decoding.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class Surf(
    val min: Double,
    val max: Double,
    var humanRelation: String,
    val plus: Boolean,
    val raw: RawHeight
)
