/*
 * Serializable response with a required message; code defaults to 0, and both error fields default
 * to null when absent.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordResponse(
    val message: String,
    val code: Int = 0,
    val error_description: String? = null,
    val error: String? = null
)
