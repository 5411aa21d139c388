/*
 * Serializable overview record linking a primary spot to its forecast summary.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Overview(
    @SerialName(value = "_id")
    val id: String,
    val timestamp: Long? = null,
    val name: String,
    val primarySpot: String,
    val forecastSummary: Summary
)
