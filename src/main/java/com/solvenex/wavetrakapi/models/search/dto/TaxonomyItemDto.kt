/*
 * Holds one taxonomy search result; contains nests children of the same shape, forming a tree.
 */
package com.solvenex.wavetrakapi.models.search.dto

import com.solvenex.wavetrakapi.models.Location
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, name, type and hasSpots lack defaults, so decoding fails when their keys are missing.
 */
@Serializable
data class TaxonomyItemDto(
    @SerialName("_id") val id: String,
    @SerialName("spot") val spotId: String? = null,
    val name: String,
    val geonameId: String? = null,
    val type: TaxonomyType,
    val location: Location? = null,
    val hasSpots: Boolean,
    val hasCams: Boolean? = null,
    val distance: Double? = null,
    val contains: List<TaxonomyItemDto>? = null,
)
