/*
 * Serializable pairing of receipt data with a signature string.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class Receipt(
    val data: ReceiptData,
    val signature: String
)
