package com.solvenex.utility.data.dates

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Takes a ZonedDateTime and converts its time to a string representation, e.g. "2:00pm", or a time range
 * such as "2:00pm - 3:00pm".
 */
object LocalTimeToString {
    /**
     * The pattern "h:mma" has no leading zero, so 2 PM gives "2:00pm".
     */
    fun formatTimeShort(date: ZonedDateTime): String = formatDate(date,"h:mma").lowercase()
    /**
     * Each end is formatted in its own zone, with no check that start comes before end.
     */
    fun formatTimeRangeAsAmPm(start: ZonedDateTime, end: ZonedDateTime) = "${formatTimeShort(start)} - ${formatTimeShort(end)}"

    private fun formatDate(date: ZonedDateTime, format: String) = date.format(DateTimeFormatter.ofPattern(format))
}
