package com.mivabex.android.common.units;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class TimeOperations {
    public static final String TAG = "TimeOperations";

    private TimeOperations() { }

    /**
     * Cached formatters are UTC and not thread-safe, so every access must stay inside the
     * synchronized methods.
     */
    private static final HashMap<String, SimpleDateFormat> formatterMap = new HashMap<>();

    /**
     * Constants used for date/time formatting
     *
     */
    public static class DateTimeFormats {
        public static final String FULL_DAY_NAME_SPACE_MONTH_DIGIT_SLASH_DAY_OF_MONTH_DIGIT =
                "EEEE M/d";
        /**
         * HH is 0-23, so an AM/PM marker beside it can read like "14:05 PM".
         */
        public static final String HOUR_HOUR_MINUTE_MINUTE_AM_PM =
                "HH:mm a";

        public static final String MONTH_NAME_DAY_YEAR_HOUR_MINUTES_SECONDS =
                "MMMM dd, yyyy HH:mm:ss";

        /**
         * KK is the 0-11 hour and carries no AM/PM marker.
         */
        public static final String MONTH_NAME_DAY_YEAR_KHOUR_MINUTES_SECONDS =
                "MMMM dd, yyyy KK:mm:ss";

        public static final String MONTH_NAME_DAY_YEAR_HOUR_MINUTES_SECONDS_TIMEZONE =
                "MMMM dd, yyyy HH:mm:ss zzz";

        public static final String MONTH_DAY_YEAR =
                "M/d/yy";

        public static final String HOUR_MINUTES_AMPM =
                "h:mma";

    }

    public static class MillisecondDurations {
        /**
         * 86,400,000 ms. The L suffix makes the product long.
         */
        public static final long ONE_DAY = 24*60*60*1000L;
        public static final long ONE_HOUR = 60*60*1000L;
        public static final long FIFTEEN_MINUTES = 15*60*1000L;
        public static final long SIX_HOURS = 6*ONE_HOUR;

        public static final long SEVEN_DAYS = 7*ONE_DAY;
    }

    /**
     * Assumes timestamp (in seconds) is based on UTC with corresponding timezoneOffsetHours
     *
     * Uses input @param patternFormat for formatting
     *
     * @param timestamp
     * @param timezoneOffsetHours
     * @param patternFormat
     * @return
     */
    public static synchronized String formatToLocalTime(String patternFormat, Long timestamp, double timezoneOffsetHours) {
        timestamp = offsetTimestamp(timestamp, timezoneOffsetHours);
        Date date = new Date(timestamp);
        SimpleDateFormat simpleDateFormat = getFormatter(patternFormat);
        return simpleDateFormat.format(date);
    }

    /**
     * converts seconds to millis and add the timezoneOffset to the given systemStoredTimestamp
     * @param systemStoredTimestampSeconds
     * @param timezoneOffsetHours
     * @return
     */
    private static Long offsetTimestamp(Long systemStoredTimestampSeconds, double timezoneOffsetHours) {
        // The fractional offset is kept in seconds: 5.5 h gives 19,800 s. Then the total is
        // multiplied by 1000 to get ms.
        long timestampFinalMilliseconds =
                (systemStoredTimestampSeconds + (long)(timezoneOffsetHours * 60.0 * 60.0)) * 1000;

        return timestampFinalMilliseconds;
    }

    /**
     * Each pattern has one shared UTC formatter, created on first use in English locale.
     */
    private static synchronized SimpleDateFormat getFormatter(String s) {
        SimpleDateFormat simpleDateFormat = formatterMap.get(s);

        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat(s, Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            formatterMap.put(s, simpleDateFormat);
        }

        return simpleDateFormat;
    }

    /**
     * Uses input @param formatPattern to format
     *
     * Assumes input epochTime is in seconds rather than millis
     *
     * @param formatPattern
     * @param epochTime
     * @return
     */
    public static String getLocalTimeFromEpochTime(String formatPattern, long epochTime) {
        return getTimeFromEpochTime(null, formatPattern, epochTime, true);
    }

    /**
     *
     * Uses input @param formatPattern to format
     *
     * @param formatPattern
     * @param epochTime
     * @param isEpochTimeInSeconds - if time is in millis, set this to false
     * @return
     */
    public static String getLocalTimeFromEpochTime(String formatPattern, long epochTime, boolean isEpochTimeInSeconds) {
        return getTimeFromEpochTime(null, formatPattern, epochTime, isEpochTimeInSeconds);
    }

    /**
     * Assumes input epochTime is in seconds rather than millis
     *
     * Uses input @param formatPattern to format
     *
     * @param timeZone
     * @param formatPattern
     * @param epochTime
     * @return
     */
    public static String getTimeFromEpochTime(TimeZone timeZone, String formatPattern, long epochTime) {
        return getTimeFromEpochTime(timeZone, formatPattern, epochTime, true);
    }

    /**
     * Let the user tell the method whether the epoch time is in millis or seconds
     *
     * Uses input @param formatPattern
     *
     * @param timeZone
     * @param formatPattern
     * @param epochTime
     * @return
     */
    public static String getTimeFromEpochTime(TimeZone timeZone, String formatPattern, long epochTime, boolean isEpochTimeInSeconds) {
        // A new formatter on each call in the default locale, so it needs no locking.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatPattern);
        TimeZone timeZoneLocal = timeZone != null ? timeZone : TimeZone.getDefault();
        simpleDateFormat.setTimeZone(timeZoneLocal);

        // Seconds are multiplied by 1000 and millis are used as given.
        return simpleDateFormat.format( new Date(isEpochTimeInSeconds ? (epochTime * (long)1000) : epochTime) );
    }

    /**
     * Converts input @param dateString to epoch time (in seconds) using input @param formatPattern
     *
     * @param formatPattern
     * @param dateString
     * @return
     */
    public static long getEpochTime(String formatPattern, String dateString) {
        return getEpochTime(formatPattern, dateString, true);
    }

    /**
     * Converts input @param dateString to epoch time (in seconds if inSeconds is true)
     * using input @param formatPattern
     *
     * @param formatPattern
     * @param dateString
     * @param inSeconds
     * @return
     */
    public static long getEpochTime(String formatPattern, String dateString, boolean inSeconds) {
        long unixTime = 0;

        SimpleDateFormat simpleDateFormat =  new SimpleDateFormat(formatPattern);
        try {
            Date date = simpleDateFormat.parse(dateString);
            // Integer division drops the sub-second remainder.
            unixTime = inSeconds ? date.getTime() / (long) 1000 : date.getTime();
        } catch ( ParseException parseException ) {
            unixTime = 0;
        }

        return unixTime;
    }

    /**
     * Formats as m:ss with minutes modulo 60, so hours are dropped: 3,725,000 ms gives "2:05".
     * Zero or negative gives "0:00".
     */
    public static String getMinutesSeconds(long millis){
        String m_s = "0:00";
        if (millis > 0) {
            // The cast applies to millis before dividing, so values over about 24.8 days overflow
            // int.
            int seconds = (int) millis / 1000;
            int minutes = seconds / 60;

            seconds = seconds % 60;
            minutes = minutes % 60;

            if (seconds < 10) {
                m_s = minutes + ":0" + seconds;
            } else {
                m_s = minutes + ":" + seconds;
            }
        }

        return m_s;
    }

    /**
     * Formats as h:mm with hours modulo 24: 90,000,000 ms gives "1:00". Zero or negative gives
     * "0:00".
     */
    public static String getHoursMinutes(long millis){
        String h_m = "0:00";

        if (millis > 0) {
            int seconds = (int) (millis / 1000 % (24 * 60 * 60));
            int minutes = seconds / 60;
            int hours = minutes / 60;

            hours = hours % 24;
            minutes = minutes % 60;

            if (minutes < 10) {
                h_m = hours + ":0" + minutes;
            } else {
                h_m = hours + ":" + minutes;
            }
        }

        return h_m;
    }

    public static int getHours(long millis){
        // Truncates toward zero: 5,399,999 ms gives 1.
        return (int) (millis/(60*60*1000L));
    }

    /**
     *
     * @param c
     * @return returns for example -- 5/25 for input date of May 25
     */
    public static String getMonthSlashDay(Calendar c) {
        // Calendar.MONTH is zero-based, hence the +1.
        return (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param c1
     * @param c2
     * @return true if year, month, and day of month are the same for both input Calendars, else false
     */
    public static boolean isSameDay(Calendar c1, Calendar c2) {
        if (c1 == null)
            return false;

        if (c2 == null)
            return false;

        if (c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR))
            return false;

        if (c1.get(Calendar.MONTH) != c2.get(Calendar.MONTH))
            return false;

        if (c1.get(Calendar.DAY_OF_MONTH) != c2.get(Calendar.DAY_OF_MONTH))
            return false;

        return true;
    }

    /**
     * @return given local time of current day, returns offset from UTC (hours)
     */
    public static int getLocalTimeZoneOffsetInteger() {
        Calendar timeNow = Calendar.getInstance(TimeZone.getDefault());

        int currentDayTimeZoneOffsetInMillis = timeNow.getTimeZone()
                .getOffset(timeNow.getTimeInMillis());
        // Integer division truncates half-hour zones: +5:30 gives 5, -3:30 gives -3.
        int offsetHours = (currentDayTimeZoneOffsetInMillis / (1000 * 60 * 60));

        return offsetHours;
    }

}
