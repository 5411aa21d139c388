/*
 * Carries two Double numbers, raw and value, for one wave entry.
 */
package com.solvenex.wavetrakapi.models.forecast

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization maps these fields by their property names, raw and value.
 */
@Serializable
data class ScorinessWave(val raw: Double, val value: Double)
