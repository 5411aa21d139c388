/*
 * Maps elapsed seconds to a zero-based slot of the day, clamped to 0..periodsPerDay-1; e.g. 4 per
 * day, 30000 s gives 1.
 */
package com.solvenex.utility.data

object TimePeriod {
    fun getPeriodForTimestamp(periodsPerDay: Int,startTimestamp: Long, currentTimestamp: Long) : Int {
        return ((currentTimestamp - startTimestamp)/(86400/periodsPerDay)).toInt()
                .coerceAtLeast(0)
                .coerceAtMost(periodsPerDay -1)
    }
}
