/*
 * Serializable suggestion holding text with an integer offset and length.
 */
package com.solvenex.wavetrakapi.models.siteSearchResult

import kotlinx.serialization.Serializable

@Serializable
data class SiteSearchResultSuggestion(val text: String, val offset: Int, val length: Int)
