/*
 * Serializable holder pairing associated info with spot conditions; maxWrittenReportString is
 * mutable and defaults to empty.
 */
package com.solvenex.wavetrakapi.models.forecast

import com.solvenex.wavetrakapi.models.AssociatedInfo
import kotlinx.serialization.Serializable

@Serializable
data class ConditionsResponse(
    val associated: AssociatedInfo,
    val data: SpotConditions,
    var maxWrittenReportString: String = "",
)
