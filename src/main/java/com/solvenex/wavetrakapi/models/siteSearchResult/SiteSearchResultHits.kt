/*
 * Wraps the list of hits with their total count; the JSON key max_score maps to maxScore, which
 * decodes as null when absent.
 */
package com.solvenex.wavetrakapi.models.siteSearchResult

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class SiteSearchResultHits(
    val total: Int,
    @SerialName("max_score")
    val maxScore: Float? = null,
    val hits: List<SiteSearchResultHit>
)
