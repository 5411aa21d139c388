/*
 * Wraps a serializable timezone list; currentTimezone is its first entry, or null when the list is
 * empty.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class SurfParkAssociated(
    val timezone: List<SurfParkAssociateTimezone>
) {
    val currentTimezone: SurfParkAssociateTimezone? = timezone.firstOrNull()
}
