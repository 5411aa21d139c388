/*
 * Pairs a normalized and a raw crowd value, both decoded as Double.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

@Serializable
data class ScorinessObservedCrowd(val normalized: Double, val raw: Double)
