/*
 * Serializable holder for an optional nextStart string, which defaults to null when the key is
 * absent.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class RegionalAssociated (
    val nextStart: String? = null
)
