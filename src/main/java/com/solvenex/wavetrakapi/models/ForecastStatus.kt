/*
 * Serializable status record; neither string has a default, so decoding fails unless both are
 * present.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForecastStatus(
    val status: String,
    val inactiveMessage: String
)
