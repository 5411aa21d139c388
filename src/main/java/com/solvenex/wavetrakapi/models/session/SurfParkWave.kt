/*
 * Serializable record of one surf park wave: its start time, clips and an optional reassignable
 * name.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class SurfParkWave(
    val id: String,
    val startTimestamp: Long,
    val clips: List<SurfParkWaveClip>,
    var name: String? = null
)
