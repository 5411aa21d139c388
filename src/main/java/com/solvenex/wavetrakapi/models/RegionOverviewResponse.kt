/*
 * Serializable response with required associated info; overview data defaults to null when absent.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class RegionOverviewResponse(
    val associated: AssociatedInfo,
    val data: Overview? = null
)
