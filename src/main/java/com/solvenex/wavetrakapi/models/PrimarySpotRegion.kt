/*
 * Serializable list of spots with the id of one primary spot.
 */
package com.solvenex.wavetrakapi.models

import com.solvenex.wavetrakapi.models.spot.Spot
import kotlinx.serialization.Serializable

@Serializable
data class PrimarySpotRegion(
    val primarySpot: String,
    val spots: List<Spot>
) {
    /**
     * The first spot whose spotId equals primarySpot, or null if none match.
     */
    val primarySpotRegion: Spot? = spots.find { it.spotId == primarySpot }
}
