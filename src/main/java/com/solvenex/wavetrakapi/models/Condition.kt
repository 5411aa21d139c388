/*
 * Serializable human flag plus an optional condition type, defaulting to null.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class Condition(
    val human: Boolean, val value: SpotConditionType? = null
)
