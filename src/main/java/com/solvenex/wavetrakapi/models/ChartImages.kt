/*
 * Serializable value pairing a chart image url, which may be null, with a Long timestamp.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ChartImages(
    val url: String?,
    val timestamp: Long
)
