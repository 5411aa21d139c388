/*
 * Serializable wrapper for one optional yearsSurfing string; an absent field decodes as null.
 */
package com.solvenex.wavetrakservices.data.dtomodels

import kotlinx.serialization.Serializable

@Serializable
data class YearsSurfing(
    val yearsSurfing: String? = null
)
