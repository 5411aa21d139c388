/*
 * Serializable wave-height unit setting that defaults to feet.
 */
package com.solvenex.wavetrakservices.core.models.unit

import kotlinx.serialization.Serializable

@Serializable
data class Waves(
    val height: Unit = Unit.FEET
)
