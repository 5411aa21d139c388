/*
 * A serializable holder for the single localized FeedUnit choice.
 */
package com.solvenex.wavetrakservices.core.models.unit

import kotlinx.serialization.Serializable

@Serializable
data class FeedSettings (
    val localized: FeedUnit,
)
