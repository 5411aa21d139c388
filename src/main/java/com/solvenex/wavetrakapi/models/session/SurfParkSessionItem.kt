/*
 * Holds one surf park session, pairing its park, clip info and stats with optional timing, preview
 * and waves.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

/**
 * When decoding, fields with defaults may be missing: absent timestamps and preview become null,
 * and absent waves become an empty list.
 */
@Serializable
data class SurfParkSessionItem constructor(
    val id: String,
    val surfpark: SurfPark,
    val clips: ClipInfo,
    val stats: ClipStats,
    val startTimestamp: Long? = null,
    val endTimestamp: Long? = null,
    val preview: SurfParkClip? = null,
    val waves: List<SurfParkWave> = emptyList()
)
