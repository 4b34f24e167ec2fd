/*
 * Converts between LocalDate and epoch millis through a default-zone Calendar, and turns
 * durations, relative times, dates and times into display strings using Android resources and
 * java.time formatters. toLocalDate feeds formatDate, and formatQuantity builds each unit for
 * formatDuration.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.UnsupportedTemporalTypeException;
import java.util.Calendar;
import java.util.Date;

import app.res.StringIds2;
import app.res.ResourceIds3;

public class DateTimeUtils {

    /**
     * Selects the time of day that toMillis writes. DAY_START gives 00:00:00 and DAY_END gives
     * 23:59:00. SYSTEM_DEFAULT keeps the clock time that Calendar.getInstance() captured at the
     * call.
     */
    public enum DayBoundary {
        DAY_START,
        SYSTEM_DEFAULT,
        DAY_END
    }


    /**
     * Calendar.getInstance() starts at the current instant in the default zone, and set(y, m, d)
     * replaces only the date. Month is reduced by one because Calendar months are zero-based:
     * month 3 becomes index 2.
     */
    public static long toMillis(LocalDate date, DayBoundary boundary) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());

        if (boundary.equals(DayBoundary.DAY_START)) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else if (boundary.equals(DayBoundary.DAY_END)) {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 0);
        }

        // Milliseconds are cleared for every boundary, including SYSTEM_DEFAULT, so the result is
        // always a whole second.
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * Reads the date in the default zone and adds 1 to convert Calendar's zero-based month back.
     * The time of day is dropped.
     */
    public static LocalDate toLocalDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return LocalDate.of(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        );
    }


    /**
     * A count of zero or less gives an empty string so formatDuration can skip that unit. The
     * count is passed twice: once to pick the plural form and once as the format argument.
     */
    private static String formatQuantity(Resources resources, int count, int id) {
        return count > 0 ? resources.getQuantityString(id, count, count) : "";
    }

    /**
     * Same rule as formatQuantity, fixed to the hours plural resource.
     */
    public static String formatHours(Resources resources, int hours) {
        return hours > 0 ? resources.getQuantityString(StringIds2.hours, hours, hours) : "";
    }

    /**
     * Splits a duration into hours, minutes and seconds and joins the non-empty parts.
     *
     * @param durationMs    : in millis.
     * @param resources     : Resources
     * @param isSecInHourMin : If true, seconds are left out of the "Hr Min Sec" output.
     * @param defaultString : Returned when the duration is not positive or all parts are 0.
     * @return formatted String.
     */
    public static String formatDuration(long durationMs, Resources resources,
                                        boolean isSecInHourMin, String defaultString) {
        if (durationMs <= 0) {
            return defaultString;
        }
        TimeSplitter timeSplitter = new TimeSplitter(durationMs);
        String hour = formatQuantity(resources, timeSplitter.hours, StringIds2.hours);
        String min = formatQuantity(resources, timeSplitter.minutes, StringIds2.minutes);
        String sec = isSecInHourMin ? "" :
                formatQuantity(resources, timeSplitter.seconds, StringIds2.seconds);
        // ", " is inserted only when both sides are non-empty. With hours text H, empty minutes
        // and seconds text S, minSec is S and the result is "H, S", with no doubled separator.
        String minSec = min + (min.isEmpty() || sec.isEmpty() ? "" : ", ") + sec;
        String hourMinSec = hour + (hour.isEmpty() || minSec.isEmpty() ? "" : ", ") + minSec;
        // Falls back to defaultString when every part is empty, for example when isSecInHourMin is
        // true and only a seconds part exists.
        return hourMinSec.isEmpty() ? defaultString : hourMinSec;
    }


    /**
     * Any time less than one minute before now gives the just-now string. This includes future
     * times, whose difference is negative. Otherwise DateUtils builds a span with minute
     * resolution.
     */
    public static CharSequence getRelativeTimeString(Context context, long time) {
        long now = System.currentTimeMillis();
        if (now - time < DateUtils.MINUTE_IN_MILLIS) {
            return context.getString(ResourceIds3.time_just_now);
        }
        return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS);
    }

    /**
     * A null or empty format gives ISO yyyy-MM-dd from LocalDate.toString. A pattern that asks for
     * time fields, such as "HH", throws UnsupportedTemporalTypeException, which is caught and
     * falls back to the same ISO text.
     */
    public static String formatDate(long timeInMillis, String format) {
        LocalDate date = toLocalDate(timeInMillis);
        if (format == null || format.isEmpty()) {
            return date.toString();
        } else {
            try {
                return date.format(DateTimeFormatter.ofPattern(format));
            } catch (UnsupportedTemporalTypeException e) {
                return date.toString();
            }
        }
    }

    /**
     * The weekday and the short date of the resources' locale, for example "Monday, 03/06/24".
     */
    public static String formatAccessibleDate(LocalDate date, Resources res) {
        // Uses the first locale of the resources' configuration rather than the JVM default, for
        // both the weekday name and the short date.
        java.util.Locale locale = res.getConfiguration().getLocales().get(0);
        return date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, locale) + ", "
                + DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.SHORT).withLocale(locale).format(date);
    }

    public static String formatDateWithTodayLabel(LocalDate localDate, Resources res) {
        // The date is formatted with DateFormat FULL in the JVM default locale. It is "today" when
        // its start-of-day instant in the system zone equals today's start-of-day instant.
        Instant instant = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant();
        String dateStr = DateFormat.getDateInstance(DateFormat.FULL).format(Date.from(instant));
        StringBuilder ret = new StringBuilder(dateStr);

        if (LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().equals(instant)) {
            ret.append(", ").append(res.getString(ResourceIds3.date_today));
        }

        return ret.toString();
    }

    /**
     * Keeps only hour, minute and second from the default-zone Calendar. With no format,
     * LocalTime.toString leaves out zero seconds, giving "14:05" rather than "14:05:00".
     */
    public static String formatTime(long timeInMillis, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        final LocalTime localTime = LocalTime.of(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND)
        );
        if (format == null || format.isEmpty()) {
            return localTime.toString();
        } else {
            return localTime.format(DateTimeFormatter.ofPattern(format));
        }
    }

}
