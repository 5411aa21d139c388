/*
 * Serializable model of an ability description, summary and level names, plus a Level enum of
 * string values.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class AbilityLevel(
    val description: String,
    val summary: String,
    val levels: List<String>,
) {
    /**
     * Each constant's value string equals its own name.
     */
    enum class Level(val value: String) {
        BEGINNER("BEGINNER"),
        INTERMEDIATE("INTERMEDIATE"),
        ADVANCED("ADVANCED")
    }
}
