/*
 * Holds a kotlinx-serializable media record: a type string plus four required, non-null string
 * fields.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class Media(
    val type: String,
    val feed1x: String,
    val feed2x: String,
    val promobox1x: String,
    val promobox2x: String
)
