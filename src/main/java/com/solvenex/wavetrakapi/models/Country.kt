package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

/**
 * Country of a geo-target reply.
 */
@Serializable
data class Country(
    val isoCode: String
)
