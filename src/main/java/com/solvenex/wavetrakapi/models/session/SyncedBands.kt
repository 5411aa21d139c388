/*
 * Holds one count of synced bands as a serializable value.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class SyncedBands(
    val totalSyncedBands: Int
)
