/*
 * Serializable forecaster record in which every field defaults to null when absent; decoding also
 * reads iconUrl from an "avatar" key.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class Forecaster(
    val name: String? = null,
    @JsonNames("avatar")
    val iconUrl: String? = null,
    val title: String? = null
)
