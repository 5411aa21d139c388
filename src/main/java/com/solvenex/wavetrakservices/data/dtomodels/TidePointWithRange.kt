/*
 * Pairs an optional point list and end-of-day timestamp with non-null peak indexes.
 */
package com.solvenex.wavetrakservices.data.dtomodels

data class TidePointWithRange(
    val tideGraphPoints: List<Point>?,
    val endOfDayTimestamp: Float?,
    val peakIndexes: List<Int>
)
