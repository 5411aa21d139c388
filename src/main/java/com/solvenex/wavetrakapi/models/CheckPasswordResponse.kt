/*
 * Serializable response pairing an email string with a non-null hasPassword boolean flag.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class CheckPasswordResponse(
    val email: String,
    val hasPassword: Boolean
)
