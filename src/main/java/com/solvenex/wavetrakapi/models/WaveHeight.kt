/*
 * Serializable wave-height record: min and max are required; flags default false, other fields
 * null.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class WaveHeight(
    val human: Boolean = false,
    val min: Double,
    val max: Double,
    val occasional: String? = null,
    val humanRelation: String? = null,
    val plus: Boolean = false,
    val lastCameraObservation: Long? = null
)
