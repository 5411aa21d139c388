/*
 * Serializable payload pairing a brand with a Receipt; a missing type decodes as "google".
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ValidateReceipt(
    val type: String = "google",
    val brand: String,
    val purchase: Receipt,
)
