package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Condition rating of a spot; the JSON values are the constant names.
 */
@Serializable
enum class SpotConditionType {
    /**
     * The JSON values are these names, so renaming a constant breaks parsing of that value.
     */
    FLAT,
    VERY_POOR,
    POOR,
    POOR_TO_FAIR,
    FAIR,
    FAIR_TO_GOOD,
    GOOD,
    EPIC
}
