/*
 * Pairs a Long timestamp with a Double UTC offset.
 */
package com.solvenex.wavetrakservices.data.dtomodels

data class ModelRun(
    val timestamp: Long,
    val utcOffset: Double,
)
