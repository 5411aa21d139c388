/*
 * Deserialized live-winds response pairing shared wind metadata with its list of readings.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class LiveWindsResponse(
    val associated: AssociatedWindInfo,
    val data: List<LiveWinds>
)
