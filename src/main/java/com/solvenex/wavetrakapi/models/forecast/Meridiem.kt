/*
 * Serializable record of a humanRelation label, a height range, and an optional rating.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.models.SpotConditionType
import kotlinx.serialization.Serializable

/**
 * Because rating defaults to null, decoding still succeeds when the input omits it.
 */
@Serializable
@Suppress("unused")
data class Meridiem(
    val humanRelation: String,
    val maxHeight: Double,
    val minHeight: Double,
    val rating: SpotConditionType? = null,
)
