/*
 * Holds two serializable integer counts, total and available, with no constraint between them.
 */
package com.solvenex.wavetrakapi.models.session

import kotlinx.serialization.Serializable

@Serializable
data class ClipInfo(
    val total: Int,
    val available: Int
)
