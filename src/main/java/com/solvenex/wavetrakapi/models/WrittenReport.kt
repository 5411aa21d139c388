/*
 * A serializable timestamped report whose forecaster and body become null when absent from the
 * input.
 */
package com.solvenex.wavetrakapi.models

import kotlinx.serialization.Serializable

@Serializable
data class WrittenReport(
    val timestamp: Long,
    val forecaster: Forecaster? = null,
    val body: String? = null,
)
