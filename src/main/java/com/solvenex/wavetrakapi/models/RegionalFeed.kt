/*
 * Serializable wrapper for a required "regional" list of NewsFeedItem; it has no default, so the
 * key must be present.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class RegionalFeed (
    val regional: List<NewsFeedItem>
)
