package com.solvenex.utility.extensions

/**
 * Shifts this timestamp by the given UTC offset in hours.
 */
fun Long.addUtcOffset(utcOffsetHours: Double): Long {
    //Our time zone offset is e.g. Sydney is +10 = 36000 added to the timestamp
    return (this + (utcOffsetHours * 3600)).toLong()
}
