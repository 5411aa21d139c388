package com.solvenex.utility.extensions

import java.time.ZonedDateTime

/**
 * Compares calendar fields only, in each date's own zone.
 */
fun ZonedDateTime.isSameDayAs(otherDateTime: ZonedDateTime) = year == otherDateTime.year &&
        dayOfWeek == otherDateTime.dayOfWeek &&
        dayOfMonth == otherDateTime.dayOfMonth &&
        dayOfYear == otherDateTime.dayOfYear

fun ZonedDateTime.isSameHourAs(otherDateTime: ZonedDateTime) = isSameDayAs(otherDateTime) && hour == otherDateTime.hour
