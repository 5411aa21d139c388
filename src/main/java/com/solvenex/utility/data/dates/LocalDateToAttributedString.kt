package com.solvenex.utility.data.dates

import android.content.Context
import com.solvenex.utility.R
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale

/**
 * Takes a ZonedDateTime and converts it to a human-readable string representation, such as:
 *      Today at h:mma
 *      Yesterday at h:mma
 */
object LocalDateToAttributedString {

    // Human Day Times (e.g. Today at h:mma or Thu, h:mma)
    // ------------------------------------------------------------------------------- >

    /**
     * @param context The Context.
     *
     * @param date The date/time to convert.
     *
     * @return The date/time in a human-readable format; e.g. "Today at 4:52pm" or "Sun, 4:55pm".
     */
    fun formatDayTimeShort(context: Context, date: ZonedDateTime) =
        getTodayOrYesterdayWithTime(context, "h:mma", date)
            ?: LocalDateToString.formatDayTime(date)


    /**
     * @param context The Context.
     *
     * @param date The date/time to convert.
     *
     * @return The date/time in a human-readable format; e.g. "Today" or "Sun, 4/4".
     */
    fun formatDayDateShort(
        context: Context, date: ZonedDateTime, locale: Locale = Locale.getDefault()
    ): String =
        getTodayOrYesterday(context, date)
            ?: LocalDateToString.formatDayDate(date, locale)


    /**
     * Returns "today" or "yesterday" text if the date falls on one of those days in its own zone, otherwise null.
     */
    private fun getTodayOrYesterday(context: Context, date: ZonedDateTime): String? {
        // "Now" is taken in the date's own zone, so "today" means today where the date is, not on
        // the device.
        val locationNow = LocalDateTime.now(ZoneOffset.UTC).atZone(ZoneOffset.UTC).withZoneSameInstant(date.zone)
        // Near midnight this can differ from the device's local date.
        val today = locationNow.toLocalDate()

        // Only the calendar date is compared; the time of day is ignored.
        val comparisonDate = date.toLocalDate()

        // A date in the future, e.g. tomorrow, matches neither case and returns null.
        return when (comparisonDate) {
            today -> context.getString(R.string.text_today)
            // Subtracting a day from the LocalDate crosses month and year ends correctly, e.g.
            // 2021-03-01 gives 2021-02-28.
            today.minusDays(1) -> context.getString(R.string.text_yesterday)
            else -> null
        }
    }


    /**
     * Returns "today" or "yesterday" text with the formatted time if the date falls on one of those days in its
     * own zone, otherwise null.
     */
    private fun getTodayOrYesterdayWithTime(context: Context,
            timePattern: String,
            date: ZonedDateTime): String? {
        // Computed the same way as in getTodayOrYesterday so both functions agree on what "today"
        // is.
        val locationNow =
            LocalDateTime.now(ZoneOffset.UTC).atZone(ZoneOffset.UTC).withZoneSameInstant(date.zone)
        val today = locationNow.toLocalDate()

        val comparisonDate = date.toLocalDate()

        return when (comparisonDate) {
            // The time is lowercased so "4:52PM" reads "4:52pm" inside the string resource.
            today -> context.getString(R.string.text_today_time,
                LocalDateToString.formatDate(date, timePattern).lowercase()
            )
            today.minusDays(1) -> context.getString(
                R.string.text_yesterday_time,
                LocalDateToString.formatDate(date, timePattern).lowercase()
            )
            else -> null
        }
    }

}
