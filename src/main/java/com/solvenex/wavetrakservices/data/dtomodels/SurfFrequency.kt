/*
 * Serializable holder for an optional surf frequency string, defaulting to null.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import kotlinx.serialization.Serializable

@Serializable
data class SurfFrequency(
    val surfFrequency: String? = null
)
