/*
 * Serializable wrapper holding the promobox list of news feed items.
 */
package com.solvenex.wavetrakapi.models

@kotlinx.serialization.Serializable
data class PromoFeed(
    val promobox: List<NewsFeedItem>
)
