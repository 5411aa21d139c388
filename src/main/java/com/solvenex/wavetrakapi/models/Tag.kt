/*
 * Serializable name-and-URL tag; companion helpers turn a tag list into its names or one display
 * string.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class Tag (
    val name: String,
    val url: String
) {
    companion object {
        fun tagNames(tags: List<Tag>): List<String> = tags.map { it.name }
        /**
         * Example: names surf and swell give SURF | SWELL.
         */
        fun tagSeparator(tags: List<Tag>): String = tags.joinToString(" | ") { it.name.uppercase() }
    }
}
