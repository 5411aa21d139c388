/*
 * Groups associated data, a list of session items and a band summary into one kotlinx-serializable
 * value.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class SurfParkSession(
    val associated: SurfParkAssociated,
    val sessions: List<SurfParkSessionItem>,
    val summary: SurfParkBandSummary,
)
