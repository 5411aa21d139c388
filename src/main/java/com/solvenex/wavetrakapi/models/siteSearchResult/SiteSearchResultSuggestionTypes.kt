/*
 * Groups suggestion lists read from the keys travel-suggest and spot-suggest.
 */
package com.solvenex.wavetrakapi.models.siteSearchResult

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves its list null rather than empty.
 */
@Serializable
data class SiteSearchResultSuggestionTypes(
    @SerialName("travel-suggest") val travelSuggestion: List<SiteSearchResultSuggestion>? = null,
    @SerialName("spot-suggest") val spotSuggestion: List<SiteSearchResultSuggestion>? = null
)
