/*
 * Models a site search result with its took value, timeout flag, hits and suggestions, all as
 * serializable fields.
 */
package com.solvenex.wavetrakapi.models.siteSearchResult

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key timed_out maps to timedOut, and every other field uses its property name as
 * its key.
 */
@Serializable
data class SiteSearchResult(
    val took: Int,
    @SerialName("timed_out") val timedOut: Boolean,
    val hits: SiteSearchResultHits,
    val suggest: SiteSearchResultSuggestionTypes
)
