/*
 * Serializable error body; code may be absent and then decodes as null.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class GenericError(
    val message: String,
    val error_description: String,
    val code: Int? = null
)
