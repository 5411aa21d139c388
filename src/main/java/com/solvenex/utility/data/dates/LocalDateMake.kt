package com.solvenex.utility.data.dates

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Creates ZonedDateTime objects from timestamps and date/time strings.
 */
object LocalDateMake {

    /**
     * Used to turn fractional hour offsets into seconds, so 5.5 hours becomes 19800 seconds.
     */
    const val SECONDS_IN_HOUR = 60 * 60

    /**
     * Holds the id "Z" of UTC, which toZoneId accepts.
     */
    val defaultZone: String = ZoneOffset.UTC.id

    /**
     * The local date time is read as UTC, then moved to the target zone keeping the same instant.
     */
    fun toZonedDateTime(localDateTime: LocalDateTime, zoneId: String): ZonedDateTime =
        localDateTime
            .atZone(ZoneOffset.UTC)
            .withZoneSameInstant(zoneId.toZoneId())

    /**
     * Fractional offsets are kept to the second, e.g. -3.5 gives -12600 seconds;
     * ZoneOffset.ofTotalSeconds throws when the offset is beyond 18 hours either way.
     */
    fun toLocalDateTimeFromTimestamp(timestamp: Long, utcOffsetHours: Double = 0.0): ZonedDateTime =
        ZonedDateTime.ofInstant(
            Instant.ofEpochSecond(timestamp),
            ZoneOffset.ofTotalSeconds((utcOffsetHours * SECONDS_IN_HOUR).toInt())
        )

    /**
     * @param timestamp The timestamp in milliseconds.
     *
     * @param timezone The name of the desired ZoneId, e.g. "Australia/Sydney"
     */
    fun toLocalDateFromTimestampMs(timestamp: Long, timezone: String): ZonedDateTime =
        ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(timestamp), timezone.toZoneId()
        )

    /**
     * @param dateTime The UTC date time to convert, as a string, e.g. "2020-01-08T03:00:36.504Z"
     *
     * @param utcOffsetHours The offset from UTC in hours of the result.
     */
    fun toLocalDateFromIsoString(dateTime: String, utcOffsetHours: Double): ZonedDateTime =
        toLocalDate(dateTime, utcOffsetHours, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    /**
     * @param dateTime The date time to convert, as a string, e.g. "2020-01-08T03:00:36.504Z"
     *
     * @param timezone The name of the desired ZoneId, e.g. "America/Chicago"
     */
    fun toLocalDateFromIsoString(dateTime: String, timezone: String): ZonedDateTime =
        toLocalDate(dateTime, timezone, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")


    /**
     * @param dateTime The date time to convert, as a string, e.g. "2020-01-01T00:00:00+11:00".
     *                 The offset in the string is not applied; the date time is read as UTC.
     *
     * @param utcOffsetHours The offset from UTC in hours of the result.
     */
    fun toLocalDateFromTimeString(dateTime: String, utcOffsetHours: Double): ZonedDateTime =
        toLocalDate(dateTime, utcOffsetHours, "yyyy-MM-dd'T'HH:mm:ssXXX")

    // Reads the parsed date time as UTC and shifts it into the given offset.
    private fun toLocalDate(dateTime: String, utcOffsetHours: Double, pattern: String) =
        LocalDateTime
            .parse(dateTime, DateTimeFormatter.ofPattern(pattern))
            .plusSeconds((utcOffsetHours * SECONDS_IN_HOUR).toLong())
            .atZone(ZoneOffset.ofTotalSeconds((utcOffsetHours * SECONDS_IN_HOUR).toInt()))

    /**
     * Converts a date/time string from UTC to the given timezone.
     *
     * @param dateTime    The date/time string, e.g. "2020-09-22T00:00"
     * @param zoneId      The id of the desired time zone, e.g. "America/Los_Angeles"
     * @param pattern     The pattern of the date string, e.g. "yyyy-MM-dd'T'HH:mm"
     */
    private fun toLocalDate(dateTime: String, zoneId: String, pattern: String) =
        LocalDateTime
            .parse(dateTime, DateTimeFormatter.ofPattern(pattern))
            .atZone(ZoneOffset.UTC)
            .withZoneSameInstant(zoneId.toZoneId())

    /**
     * Converts the name of a ZoneId, e.g. "America/Chicago", to a ZoneId.
     *
     * @return The converted ZoneId. If the conversion fails, defaults to UTC.
     */
    private fun String.toZoneId(): ZoneId {
        // An unknown or malformed zone name falls back to UTC instead of throwing, so a typo in
        // the name silently gives UTC times.
        return try {
            // Accepts region ids such as "Europe/Paris" as well as offset ids such as "+05:30".
            ZoneId.of(this)
        } catch (e: Exception) {
            // Returned as a ZoneOffset, so the resulting ZonedDateTime prints as "Z" with no
            // region name.
            ZoneOffset.UTC
        }
    }
}
