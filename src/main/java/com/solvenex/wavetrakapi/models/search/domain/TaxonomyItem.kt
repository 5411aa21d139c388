/*
 * Holds one serializable taxonomy node with optional nested children; the computed properties
 * below rescan children on every read, filtering by TaxonomyType.
 */
package com.solvenex.wavetrakapi.models.search.domain

import com.solvenex.wavetrakapi.models.search.dto.TaxonomyType
import kotlinx.serialization.Serializable

@Serializable
class TaxonomyItem(
    val id: String,
    val spotId: String? = null,
    val geonameId: String? = null,
    val name: String,
    val type: TaxonomyType,
    val hasSpots: Boolean,
    val distance: Double? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val children: List<TaxonomyItem>? = null,
) {
    /**
     * Checks only direct children, not hasSpots; null children gives false.
     */
    val containsSpots: Boolean
        get() = children?.any { it.type == TaxonomyType.SPOT } ?: false

    /**
     * A spot child without spotId maps to an empty string, so entries match spot children
     * one-to-one.
     */
    val spotIds: List<String>?
        get() = children?.filter { it.type == TaxonomyType.SPOT }?.map { it.spotId ?: "" }

    val geoAreas: List<TaxonomyItem>?
        get() = children?.filter { it.type == TaxonomyType.GEONAME }

    val subRegions: List<TaxonomyItem>?
        get() = children?.filter { it.type == TaxonomyType.SUBREGION }
}
