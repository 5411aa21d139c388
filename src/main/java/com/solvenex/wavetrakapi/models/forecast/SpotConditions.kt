/*
 * Wraps daily spot conditions; an absent conditions key decodes as null.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpotConditions(@SerialName("conditions") val conditions: List<SpotConditionDay>? = null)
