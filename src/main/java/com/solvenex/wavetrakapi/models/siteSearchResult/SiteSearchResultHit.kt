/*
 * Maps one search hit whose JSON keys start with an underscore to plain properties; when a key is
 * absent, index falls back to "spots", source to null and score to 0.
 */
package com.solvenex.wavetrakapi.models.siteSearchResult

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class SiteSearchResultHit(
    @SerialName("_id")
    val id: String,
    @SerialName("_index")
    val index: String = "spots",
    @SerialName("_type")
    val type: String,
    @SerialName("_source")
    val source: SiteSearchResultSource? = null,
    val score: Int = 0
)
