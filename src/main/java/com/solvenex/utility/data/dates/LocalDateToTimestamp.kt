package com.solvenex.utility.data.dates

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Converts a ZonedDateTime or LocalDateTime into an epoch timestamp.
 */
object LocalDateToTimestamp {


    /**
     * @return Timestamp in milliseconds.
     */

    fun toMsTimestampFromLocalDateTime(localDate: ZonedDateTime): Long {
        // Whole seconds times 1000, so the millisecond part of the date is always dropped.
        return toTimestampFromLocalDateTime(localDate) * 1000
    }


    /**
     * @return Timestamp in seconds.
     */

    fun toTimestampFromLocalDateTime(localDate: ZonedDateTime): Long {
        return localDate.toEpochSecond()
    }

    /**
     * The LocalDateTime is taken to be in UTC, whatever zone it came from.
     */
    fun toTimestampFromLocalDateTime(localDate: LocalDateTime): Long {
        return localDate.toEpochSecond(ZoneOffset.UTC)
    }

}
