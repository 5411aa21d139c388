/*
 * Turns epoch-second timestamps, ISO date strings and LocalDate values into display strings, time
 * windows and day boundaries. Most timestamp formatters pass a pattern and a UTC offset in hours
 * to format(), which converts through LocalDateMake.toLocalDateTimeFromTimestamp. The locale-aware
 * variants first ask Android's DateFormat.getBestDateTimePattern for a pattern. The comparison
 * helpers shift times with addUtcOffset and compare raw seconds. The relative-time helpers turn
 * elapsed minutes into localized resource strings.
 */
package com.solvenex.wavetrakservices.data.formatter

import android.content.Context
import android.text.format.DateFormat
import com.solvenex.utility.data.dates.LocalDateMake
import com.solvenex.utility.extensions.addUtcOffset
import com.solvenex.utility.extensions.isSameHourAs
import com.solvenex.utility.extensions.toTitleCase
import com.solvenex.wavetrakservices.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Stateless: each method builds its formatters per call and reads the clock itself unless a time
 * is passed in.
 */
object DateFormatter {
    /**
     * Shared by getDayDateFromFormat and both formatIsoDate overloads, so parsing and printing
     * agree.
     */
    const val ISO_DATE_FORMAT = "yyyy-MM-dd"

    /**
     * Both fields hold epoch milliseconds in getStartAndEndOfDay and getLast30Minutes, not
     * seconds.
     */
    data class StartEndDay(
        val startDay: Long,
        val endDay: Long,
    )

    /**
     * Only the current time is passed through addUtcOffset; timestamp is converted as given, so it
     * must already be in the same shifted frame.
     */
    fun isCurrentHour(
        timestamp: Long,
        utcOffsetHours: Double = 0.0,
    ): Boolean {
        val date = LocalDateMake.toLocalDateTimeFromTimestamp(timestamp)
        val currentDate =
            LocalDateMake.toLocalDateTimeFromTimestamp(Instant.now().epochSecond.addUtcOffset(utcOffsetHours))
        return date.isSameHourAs(currentDate)
    }

    /**
     * The offset is applied to timestamp only, never to otherTimestamp. Because timestamp has a
     * default but precedes required parameters, callers must use named arguments to rely on it.
     */
    fun isWithinHoursOfBefore(
        timestamp: Long = Instant.now().epochSecond,
        otherTimestamp: Long,
        hours: Double,
        utcOffsetHours: Double,
    ): Boolean {
        val date = timestamp.addUtcOffset(utcOffsetHours)
        val lowerBound = date - (hours * 3600).toLong()
        // With a shifted date of 10000 and hours 1.5, lowerBound is 4600, so otherTimestamp passes
        // from 4601 to 9999; both ends are excluded.
        return lowerBound.plus(1) <= otherTimestamp && otherTimestamp < date
    }

    fun hasMoreThanOneHourDifference(
        timestamp: Long,
        utcOffsetHours: Double,
        currentTime: Long? = null,
    ): Boolean {
        val currentTimeUtc = (currentTime ?: Instant.now().epochSecond).addUtcOffset(utcOffsetHours)
        val timestampUtc = timestamp.addUtcOffset(utcOffsetHours)
        // Integer division truncates, so a gap of 7199 seconds gives 1 (false) and 7200 gives 2
        // (true); more than two hours apart is needed in practice.
        val diffHours = abs(timestampUtc - currentTimeUtc) / 3600
        return diffHours > 1
    }

    /**
     * Expects a 24-hour value: hours below 12 pick the AM string, so 0 becomes 12 AM, 12 becomes
     * 12 PM and 13 becomes 1 PM.
     */
    fun formatHourToTime(context: Context, hour: Int): String {
        val suffix = context.getString(if (hour < 12) R.string.time_am else R.string.time_pm)
        val hour12 = hour % 12
        val localizedHour = if (hour12 == 0) 12 else hour12
        return String.format("", localizedHour, suffix)
    }

    /**
     * Assumes timestamps is sorted ascending, since only the first and last entries form the
     * range. Returns the shifted current time when it falls inside that range, otherwise the
     * shifted entry at defaultIndex (the middle by default, e.g. 12 of 24).
     */
    fun getCurrentTimeOfDay(
        utcOffset: Double,
        timestamps: List<Long>,
        defaultIndex: Int = timestamps.size / 2,
    ): Long {
        val timeAdd = timestamps.firstOrNull()?.let { it.addUtcOffset(utcOffset) } ?: 0
        val timeEnd = timestamps.lastOrNull()?.let { it.addUtcOffset(utcOffset) } ?: 0
        val currentTime = Instant.now().epochSecond.addUtcOffset(utcOffset)

        return if (currentTime in timeAdd..timeEnd) {
            currentTime
        } else {
            // An empty list, or an index out of range, falls back to 0.
            timestamps.getOrNull(defaultIndex)?.let { it.addUtcOffset(utcOffset) } ?: 0
        }
    }

    /**
     * True when the shifted current time is strictly after timestamp and less than minutesWithin
     * minutes after it.
     */
    fun isWithinMinutesOf(
        timestamp: Long,
        utcOffsetHours: Double,
        minutesWithin: Long = 10,
        currentTime: Long? = null,
    ): Boolean {
        val currentTimeUtc = (currentTime ?: Instant.now().epochSecond).addUtcOffset(utcOffsetHours)
        val timestampUtc = timestamp + (minutesWithin * 60)
        val timeInMinutes = (timestampUtc - currentTimeUtc).toDouble()
        // The variable holds seconds, hence the division by 60. With minutesWithin 10 and
        // timestamp 1000: current 1300 gives a difference of 300 (5 minutes, true); current 1000
        // gives 600 (false); current 1600 gives 0 (false).
        return (timestampUtc > currentTimeUtc) && (timeInMinutes / 60 < minutesWithin)
    }

    /**
     * LocalDateTime drops the parsed offset, so the wall-clock fields are read as if they were
     * UTC. Input not matching the pattern throws DateTimeParseException.
     */
    fun getDateFromFormatAsTime(dateTime: String): Long {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        return LocalDateTime.parse(dateTime, formatter).toEpochSecond(ZoneOffset.UTC)
    }

    fun getDayDateFromFormat(dateTime: String): Long {
        val formatter = DateTimeFormatter.ofPattern(ISO_DATE_FORMAT)
        // Returns epoch seconds of midnight UTC for that date, and throws on malformed input.
        return LocalDate.parse(dateTime, formatter).atStartOfDay().toEpochSecond(ZoneOffset.UTC)
    }

    /**
     * Uses the ISO local date format regardless of locale, returning null instead of throwing on
     * bad input.
     */
    fun getDateFromFormatWithLocale(dateTime: String): LocalDate? {
        return try {
            LocalDate.parse(dateTime)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    fun getTimestampCurrentHour(currentTimeStamp: Long? = null): Long {
        val currentTime = currentTimeStamp ?: Instant.now().epochSecond
        // Kotlin's mod is never negative for a positive divisor, so this always floors: 7300 gives
        // 7200 and -100 gives -3600. No offset is applied, so the boundary is a UTC hour.
        val hourStartTimestamp = currentTime - currentTime.mod(3600)
        return hourStartTimestamp
    }

    fun getTimestampNearestTenMinute(currentTimeStamp: Long? = null): Long {
        val currentTime = currentTimeStamp ?: Instant.now().epochSecond
        // Same floor, on ten-minute steps: 1234 gives 1200.
        val hourStartTimestamp = currentTime - currentTime.mod(600)
        return hourStartTimestamp
    }

    /**
     * Only format() applies the offset, inside formatTimeHourMinutes; the result is lowercased
     * again in the default locale before it fills the resource string.
     */
    fun getCurrentLocalTime(context: Context, utcOffsetHours: Double = 0.0): String {
        val currentTime = Instant.now().epochSecond
        return context.getString(
            R.string.local_time_difference,
            formatTimeHourMinutes(currentTime, utcOffsetHours).lowercase(),
        )
    }

    /**
     * Instant.parse needs a full ISO instant with an offset or Z, and throws otherwise.
     */
    fun getTimeHourMinutesFromISO(givenTime: String, utcOffset: Double = 0.0) =
        formatTimeHourMinutes(
            Instant.parse(givenTime).epochSecond,
            utcOffset
        )

    fun formatTimeShort(timestamp: Long, utcOffsetHours: Double = 0.0): String =
        format(timestamp, "", utcOffsetHours)

    fun formatTimeHourMinutes(timestamp: Long, utcOffsetHours: Double = 0.0): String =
        format(timestamp, "", utcOffsetHours).lowercase(Locale.ROOT)

    /**
     * EEEE is the full weekday name in the default locale, since ofPattern uses it.
     */
    fun formatDayFromTimestamp(timestamp: Long, utcOffsetHours: Double = 0.0): String =
        format(timestamp, "EEEE", utcOffsetHours)

    fun formatDayOfMonthFromTimestamp(timestamp: Long, utcOffsetHours: Double = 0.0): String =
        format(timestamp, "", utcOffsetHours)

    fun formatForecastDayISOShort(dateString: String, locale: Locale = Locale.getDefault()): String {
        val date = LocalDate.parse(dateString)
        val formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, ""))
        return date.format(formatter).trimEnd(*charArrayOf())
    }

    fun formatForecastDayISO(dateString: String, locale: Locale = Locale.getDefault()): String {
        val date = LocalDate.parse(dateString)
        return formatForecastDayFromLocalDate(date, locale)
    }

    /**
     * Does not forward a locale, so the helper always uses the default.
     */
    fun formatForecastDayFromTimestamp(timestamp: Long, utcOffsetHours: Double = 0.0): String {
        val date = LocalDateMake.toLocalDateTimeFromTimestamp(timestamp, utcOffsetHours).toLocalDate()
        return formatForecastDayFromLocalDate(date)
    }

    private fun formatForecastDayFromLocalDate(localDate: LocalDate, locale: Locale = Locale.getDefault()): String {
        val formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, ""))
        return localDate.format(formatter).trimEnd(*charArrayOf())
    }

    /**
     * The locale picks only the field order; format() builds its formatter in the default locale,
     * so month and day names follow the default.
     */
    fun formatForecastDayShortFromTimestamp(
        timestamp: Long,
        utcOffsetHours: Double = 0.0,
        locale: Locale = Locale.getDefault(),
    ): String {
        val pattern = DateFormat.getBestDateTimePattern(locale, "")
        return format(timestamp, pattern, utcOffsetHours)
    }

    /**
     * Same locale split as the short variant, using the weekday plus month/day skeleton.
     */
    fun formatForecastDayLongFromTimestamp(
        timestamp: Long,
        utcOffsetHours: Double = 0.0,
        locale: Locale = Locale.getDefault(),
    ): String {
        val pattern = DateFormat.getBestDateTimePattern(locale, "EEEE, M/d")
        return format(timestamp, pattern, utcOffsetHours)
    }

    fun formatForecastDayISOLong(dateString: String, locale: Locale = Locale.getDefault()): String {
        val date = LocalDate.parse(dateString)
        val formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEE, M/d"))
        // Title-casing runs before the trailing trim.
        return date.format(formatter).toTitleCase().trimEnd(*charArrayOf())
    }

    fun formatDateLong(
        timestamp: Long,
        utcOffsetHours: Double = 0.0,
        locale: Locale = Locale.getDefault(),
    ): String {
        val pattern = DateFormat.getBestDateTimePattern(locale, "")
        return format(timestamp, pattern, utcOffsetHours)
    }

    fun formatDayFullFromTimestamp(
        timestamp: Long,
        utcOffsetHours: Double = 0.0,
        locale: Locale = Locale.getDefault(),
    ): String {
        val pattern = DateFormat.getBestDateTimePattern(locale, "")
        return format(timestamp, pattern, utcOffsetHours)
    }

    fun formatDateLongFromLocalDate(localDate: LocalDate, locale: Locale = Locale.getDefault()): String {
        // The skeleton lets each locale reorder day, month and year. formatDateLongRange relies on
        // this with the default locale.
        val formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "d MMM, y"))
        return localDate.format(formatter)
    }

    fun formatDateTimeFull(
        timestamp: Long,
        utcOffsetHours: Double = 0.0,
        locale: Locale = Locale.getDefault(),
    ): String {
        // Locale-ordered version of a 12-hour time with the full date; names again come from the
        // default locale.
        val pattern = DateFormat.getBestDateTimePattern(locale, "hh:mm a MMM d, yyyy")
        return format(timestamp, pattern, utcOffsetHours)
    }

    fun formatDateTimeFullSpecific(timestamp: Long, utcOffsetHours: Double = 0.0): String {
        val formatter =
            DateTimeFormatter.ofPattern(
                "hh:mma MMM d yyyy",
                Locale.getDefault(),
            )
        // A fractional offset such as 5.5 becomes 19800 seconds. ZoneOffset throws beyond ±18
        // hours.
        return LocalDateTime.ofEpochSecond(
            timestamp,
            0,
            ZoneOffset.ofTotalSeconds((utcOffsetHours * 3600).toInt()),
        ).format(formatter)
    }

    fun formatDateLongRange(startDate: LocalDate, endDate: LocalDate): String =
        "${formatDateLongFromLocalDate(startDate)} - ${formatDateLongFromLocalDate(endDate)}"

    fun formatDateMonthShort(timestamp: Long, utcOffsetHours: Double = 0.0): String =
        format(timestamp, "", utcOffsetHours)

    fun formatDateTimeExtraLong(timestamp: Long, utcOffsetHours: Double = 0.0): String =
        format(timestamp, "", utcOffsetHours)

    /**
     * The ha field gives the hour with an AM/PM marker and no minutes.
     */
    fun formatDateTimeLong(timestamp: Long, utcOffsetHours: Double = 0.0): String =
        format(timestamp, "MMM d ha", utcOffsetHours)

    /**
     * Two formats are concatenated, and only the first part is lowercased.
     */
    fun formatTimeDateLong(timestamp: Long, utcOffsetHours: Double = 0.0): String =
        format(timestamp, "", utcOffsetHours).lowercase() + format(timestamp, " dd, MMM yyyy", utcOffsetHours)

    fun formatDateLongBulletPoint(timestamp: Long, utcOffsetHours: Double = 0.0): String =
        format(timestamp, "", utcOffsetHours)

    fun formatIsoDateTime(timestamp: Long, utcOffsetHours: Double): String =
        LocalDateMake.toLocalDateTimeFromTimestamp(timestamp, utcOffsetHours).format(
            DateTimeFormatter.ofPattern(""),
        )

    fun formatIsoDate(timestamp: Long, utcOffset: Double): String =
        format(timestamp, ISO_DATE_FORMAT, utcOffset)

    fun formatIsoDate(date: LocalDate): String {
        val formatter = DateTimeFormatter.ofPattern(ISO_DATE_FORMAT)
        return date.format(formatter)
    }

    /**
     * The date comes from the offset-shifted now, and minusDays 1 selects the previous day. Both
     * bounds are converted back with the same offset, so 5.5 hours uses a +05:30 offset.
     */
    fun getStartAndEndOfDay(minusDays: Long = 0, utcOffset: Double): StartEndDay {
        val currentDate = LocalDateMake.toLocalDateTimeFromTimestamp(Instant.now().epochSecond, utcOffset).toLocalDate()
        val adjustedDate = currentDate.minusDays(minusDays)

        val startOfDay = adjustedDate.atStartOfDay().toInstant(ZoneOffset.ofTotalSeconds((utcOffset * 3600).toInt()))
        // LocalTime.MAX is 23:59:59.999999999, which truncates to ...999 once converted to
        // milliseconds.
        val endOfDay = adjustedDate.atTime(LocalTime.MAX).toInstant(ZoneOffset.ofTotalSeconds((utcOffset * 3600).toInt()))

        return StartEndDay(startOfDay.toEpochMilli(), endOfDay.toEpochMilli())
    }

    fun getToday(utcOffsetHours: Double): LocalDate {
        return LocalDateMake.toLocalDateTimeFromTimestamp(Instant.now().epochSecond, utcOffsetHours).toLocalDate()
    }

    /**
     * Pairs with milliSecondsToLocalDate around UTC midnight. Converting back drops any time of
     * day, so the round trip preserves the date.
     */
    fun localDateToMilliseconds(localDate: LocalDate): Long {
        return localDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
    }

    fun milliSecondsToLocalDate(milliseconds: Long): LocalDate {
        return Instant.ofEpochMilli(milliseconds)
            .atZone(ZoneOffset.UTC)
            .toLocalDate()
    }

    /**
     * For an offset of -12600 seconds: -210 minutes, so hours is -3 and minutes is -30, because %
     * keeps the sign. The result is -3.5.
     */
    private fun getUserUtcOffsetSystemDefault(): Double {
        val zoneId = ZoneId.systemDefault()
        val offsetInMinutes = LocalDateTime.now().atZone(zoneId).offset.totalSeconds / 60
        val hours = offsetInMinutes / 60
        val minutes = offsetInMinutes % 60
        return hours + (minutes / 60.0)
    }

    fun getLast30Minutes(): StartEndDay {
        // Both values are epoch seconds until the final multiplication converts them to
        // milliseconds.
        val currentTimeMillis = Instant.now().epochSecond
        val thirtyMinutesAgoMillis = currentTimeMillis - 1800

        return StartEndDay(thirtyMinutesAgoMillis * 1000, currentTimeMillis * 1000)
    }

    fun formatTimeSinceNow(
        context: Context,
        timestamp: Long,
        useLongFormat: Boolean = false,
        showAgo: Boolean = false,
    ): String {
        // timestamp is epoch seconds, giving now minus timestamp. Future timestamps go negative
        // and are clamped to 0, which yields the just-now text.
        val secondsAgo = Instant.now().minusSeconds(timestamp).epochSecond
        val minutesAgo = TimeUnit.SECONDS.toMinutes(secondsAgo).coerceAtLeast(0L)
        val justNow = context.getString(R.string.just_now)

        val text =
            if (useLongFormat) {
                // Long form: under 2 minutes is just now, then minutes up to 59, one hour to 119,
                // hours to 1439, one day to 2879 and days to 43199. After that the day count is
                // divided by 30, so 43200 minutes (30 days) gives 1.
                when {
                    minutesAgo < 2 -> justNow
                    minutesAgo <= 59 -> context.getString(R.string.date_format_long_minutes, minutesAgo)
                    minutesAgo <= 119 -> context.getString(R.string.date_format_long_hour, TimeUnit.MINUTES.toHours(minutesAgo))
                    minutesAgo <= 1439 -> context.getString(R.string.date_format_long_hours, TimeUnit.MINUTES.toHours(minutesAgo))
                    minutesAgo <= 2879 -> context.getString(R.string.date_format_long_day, TimeUnit.MINUTES.toDays(minutesAgo))
                    minutesAgo <= 43199 -> context.getString(R.string.date_format_long_days, TimeUnit.MINUTES.toDays(minutesAgo))
                    minutesAgo <= 84960 -> context.getString(R.string.date_format_long_month, TimeUnit.MINUTES.toDays(minutesAgo) / 30)
                    else -> context.getString(R.string.date_format_long_months, TimeUnit.MINUTES.toDays(minutesAgo) / 30)
                }
            } else {
                // Short form uses fewer tiers: minutes up to 59, hours 1 to 23, days 1 to 29, then
                // months as days/30.
                when {
                    minutesAgo < 2 -> justNow
                    minutesAgo <= 59 -> context.getString(R.string.date_format_short_minute, minutesAgo)
                    minutesAgo <= 1439 -> context.getString(R.string.date_format_short_hour, TimeUnit.MINUTES.toHours(minutesAgo))
                    minutesAgo <= 43199 -> context.getString(R.string.date_format_short_day, TimeUnit.MINUTES.toDays(minutesAgo))
                    else -> context.getString(R.string.date_format_short_month, TimeUnit.MINUTES.toDays(minutesAgo) / 30)
                }
            }

        // The just-now text is never wrapped with the ago string.
        return if (showAgo && text != justNow) {
            context.getString(R.string.last_updated_ago, text)
        } else {
            text
        }
    }

    /**
     * Always uses the short form with the ago wrapper, nested inside the last-updated string.
     */
    fun getElapsedTimeSinceNow(
        context: Context,
        timestamp: Long,
    ): String {
        return context.getString(
            R.string.last_updated,
            formatTimeSinceNow(context, timestamp, showAgo = true),
        )
    }

    /**
     * Treats timestamp as a duration in milliseconds: 125000 gives 2 minutes and 5 seconds.
     */
    fun formatTimeUpCounter(context: Context, timestamp: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timestamp)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timestamp) - TimeUnit.MINUTES.toSeconds(minutes)
        return context.getString(R.string.time_remaining, minutes, seconds)
    }

    /**
     * Central helper for most timestamp formatters. It builds a formatter in the default locale on
     * each call, and an invalid pattern throws IllegalArgumentException.
     */
    fun format(timestamp: Long, pattern: String, utcOffsetHours: Double = 0.0): String {
        val date = LocalDateMake.toLocalDateTimeFromTimestamp(timestamp, utcOffsetHours)
        return date.format(DateTimeFormatter.ofPattern(pattern))
    }

    fun formatWithDayPointDescriptor(context: Context, timestamp: Long, pattern: String, utcOffsetHours: Double = 0.0): String {
        val hour = LocalDateMake.toLocalDateTimeFromTimestamp(timestamp, utcOffsetHours).hour
        // Matches the hour alone, so 00:45 still shows the midnight string and 12:30 the noon
        // string.
        return when (hour) {
            0 -> context.getString(R.string.midnight)
            12 -> context.getString(R.string.noon)
            else -> format(timestamp, pattern, utcOffsetHours)
        }
    }

    fun formatDayMonthShort(date: LocalDate): String {
        // Compares against today in the system zone, not any UTC offset, and returns a fixed
        // English word instead of a resource.
        val isToday = date.isEqual(LocalDate.now())
        if (isToday) return "Today"
        val pattern = ""
        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
        return date.format(formatter)
    }
}
