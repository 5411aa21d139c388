/*
 * Bundles three required NewsFeedItem lists, so decoding fails if any is missing.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class CuratedFeed(
    val feedLarge: List<NewsFeedItem>,
    val feedSmall: List<NewsFeedItem>,
    val curated: List<NewsFeedItem>,
)
