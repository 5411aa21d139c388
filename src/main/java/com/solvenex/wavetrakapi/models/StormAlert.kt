/*
 * Serializable list of storm details; the storms field is required when decoding.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class StormAlert(
    val storms: List<StormDetail>
)
