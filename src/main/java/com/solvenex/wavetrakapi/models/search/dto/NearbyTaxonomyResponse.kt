package com.solvenex.wavetrakapi.models.search.dto

import kotlinx.serialization.Serializable

/**
 * Reply of /taxonomy/nearby.
 */
@Serializable
data class NearbyTaxonomyResponse(
    val data: List<TaxonomyItemDto>
)
