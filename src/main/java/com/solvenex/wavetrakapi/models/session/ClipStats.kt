/*
 * Carries a single serializable integer count, waveCount, for kotlinx.serialization encoding and
 * decoding.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class ClipStats(
    val waveCount: Int
)
