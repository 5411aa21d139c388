/*
 * Holds a description, summary and integer rating as a kotlinx-serializable data class.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class TravelDetail(
    val description: String,
    val summary: String,
    val rating: Int
)
