/*
 * Serializable wrapper that exposes today's synced band data under one field.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class SurfParkBandResponseSummary(
    val today: SyncedBands,
)
