/*
 * Formats ZonedDateTime values as text through DateTimeFormatter patterns; the display formats are
 * lowercased so the am/pm marker reads "pm" rather than "PM". Every method but
 * formatTimeWithSeconds builds a new formatter on each call via formatDate.
 */
package com.solvenex.utility.data.dates

import com.solvenex.utility.extensions.capitalizeWords
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Takes a ZonedDateTime and converts it to a string representation.
 */
object LocalDateToString {

    /**
     * Built once on first use and then reused.
     */
    private val timeWithSecondsFormatter by lazy { DateTimeFormatter.ofPattern("h:mm:ssa") }

    fun formatTimeWithSeconds(date: ZonedDateTime): String = date.format(timeWithSecondsFormatter)
        .lowercase()

    fun formatTime(date: ZonedDateTime): String = formatDate(date,"h:mma").lowercase()

    fun formatDayTime(date: ZonedDateTime): String = formatDate(date,"EEE, h:mma").lowercase().capitalizeWords()

    /**
     * 24-hour clock with no separators, e.g. 2020-01-08 15:07 gives "20200108_1507".
     */
    fun formatDayTimeFilename(date: ZonedDateTime): String = formatDate(date,"yyyyMMdd_HHmm")

    /**
     * The skeleton is turned into the locale's preferred pattern, so field order can differ from
     * "EEE, M/d".
     */
    fun formatDayDate(date: ZonedDateTime, locale: Locale = Locale.getDefault()): String =
            formatDate(date, android.text.format.DateFormat.getBestDateTimePattern(locale, "EEE, M/d"))

    fun formatDate(date: ZonedDateTime, format: String): String = date.format(DateTimeFormatter.ofPattern(format))
}
