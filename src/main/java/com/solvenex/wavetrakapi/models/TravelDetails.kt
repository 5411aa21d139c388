/*
 * Groups optional travel information, with text, best conditions, ability levels and several rated
 * details, into one serializable value.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so kotlinx serialization decodes input with missing keys as null
 * instead of failing.
 */
@Serializable
data class TravelDetails(
    val description: String? = null,
    val best: BestConditions? = null,
    val abilityLevels: AbilityLevel? = null,
    val localVibe: TravelDetail? = null,
    val crowdFactor: TravelDetail? = null,
    val spotRating: TravelDetail? = null,
    val shoulderBurn: TravelDetail? = null,
    val waterQuality: TravelDetail? = null
)
