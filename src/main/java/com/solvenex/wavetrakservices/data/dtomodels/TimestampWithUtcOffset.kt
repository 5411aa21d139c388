/*
 * Immutable pair of a Long timestamp and a Double UTC offset.
 */
package com.solvenex.wavetrakservices.data.dtomodels

data class TimestampWithUtcOffset(val timestamp: Long, val utcOffset: Double)
