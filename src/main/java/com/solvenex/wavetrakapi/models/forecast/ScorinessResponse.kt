/*
 * Wraps a ScorinessItems value under the single serialized key data.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class ScorinessResponse(val data: ScorinessItems)
