/*
 * Serializable latitude/longitude pair; neither field has a default, so decoding fails if either
 * is missing.
 */
package com.solvenex.wavetrakapi.models.siteSearchResult

import kotlinx.serialization.Serializable

@Serializable
data class SiteSearchResultLocation (
    val lat: Double,
    val lon: Double
)
