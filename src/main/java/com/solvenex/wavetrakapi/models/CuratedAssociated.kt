/*
 * Holds three optional start strings, each null when absent, for kotlinx serialization.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class CuratedAssociated(
    val nextFeedLargeStart: String? = null,
    val nextFeedSmallStart: String? = null,
    val nextCuratedStart: String? = null,
)
