/*
 * Serializable value holding an icon URL and a name, both required non-null strings.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val iconUrl: String,
    val name: String
)
