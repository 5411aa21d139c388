/*
 * Serializable envelope that maps the JSON "data" key to a required promo feed.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class PromoFeedResponse(
    @SerialName("data")
    val dataPromoFeed: PromoFeed
)
