/*
 * Serializable search hit that nests SiteSearchResultLocation for its coordinates.
 */
package com.solvenex.wavetrakapi.models.siteSearchResult

import kotlinx.serialization.Serializable

/**
 * All properties default to null, so any of them may be absent when decoding.
 */
@Serializable
data class SiteSearchResultSource (
    val breadCrumbs: List<String>? = null,
    val name: String? = null,
    val location: SiteSearchResultLocation? = null,
    val href: String? = null,
    val cams: List<String>? = null,
    val insightsCameraId: String? = null
)
