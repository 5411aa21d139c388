/*
 * Serializable status; if a field is missing when decoding, it defaults to down with a fixed
 * message.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class Status(
    val isDown: Boolean = true,
    val message: String = "Default cam status message." ,
)
