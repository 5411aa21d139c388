/*
 * Holds optional best and worst strings; either key may be absent when decoding, leaving null.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class Bets(
    val best: String? = null,
    val worst: String? = null,
)
