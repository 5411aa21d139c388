/*
 * Decodes a JSON object, mapping its "data" key to a CuratedFeed and "associated" to a
 * CuratedAssociated.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails if either key is absent.
 */
@Serializable
data class CuratedFeedResponse(
    @SerialName("data")
    val dataCuratedFeed: CuratedFeed,
    @SerialName("associated")
    val CuratedAssociated: CuratedAssociated,
)
