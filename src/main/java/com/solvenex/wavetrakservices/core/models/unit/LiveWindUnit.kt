/*
 * Serializable model that carries a wind speed unit as a plain, unparsed string.
 */
package com.solvenex.wavetrakservices.core.models.unit

import kotlinx.serialization.Serializable

@Serializable
data class LiveWindUnit(
    val windSpeed: String
)
