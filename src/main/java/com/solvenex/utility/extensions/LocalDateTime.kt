package com.solvenex.utility.extensions

import java.time.ZonedDateTime

/**
 * Compares calendar fields only, so dates from different years sharing a day of year count as the
 * same day.
 */
fun ZonedDateTime.isSameDayAs(otherDateTime: ZonedDateTime) = dayOfWeek == otherDateTime.dayOfWeek &&
        dayOfMonth == otherDateTime.dayOfMonth &&
        dayOfYear == otherDateTime.dayOfYear

fun ZonedDateTime.isSameHourAs(otherDateTime: ZonedDateTime) = isSameDayAs(otherDateTime) && hour == otherDateTime.hour
