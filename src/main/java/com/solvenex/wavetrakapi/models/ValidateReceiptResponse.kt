/*
 * Serializable model holding one message string, which must be present when decoding.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ValidateReceiptResponse(
    val message: String,
)
