package com.zennetec.sdk.rest.models.clp.chart.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Series frequency enum
 */
enum class SeriesFrequency {

    /**
     * Minutely series with a value every minute
     */
    MINUTELY,

    /**
     * Daily series with a value representing a day
     */
    DAILY,

    /**
     * Weekly series with a value representing a week
     */
    WEEKLY,

    /**
     * Bi-weekly series with a value representing two weeks
     */
    BI_WEEKLY,

    /**
     * Four-weekly series with a value representing four weeks
     */
    FOUR_WEEKLY,

    /**
     * Monthly series with a value representing a month
     */
    MONTHLY,

    /**
     * Bi-monthly series with a value representing two months
     */
    BI_MONTHLY,

    /**
     * Quarterly series with a value representing 3 months (calendar quarter)
     */
    QUARTERLY,

    /**
     * Fiscal quarterly series with a value representing 3 months.
     */
    FISCAL_QUARTERLY,

    /**
     * Half-yearly series with a value representing 6 months
     */
    HALF_YEARLY,

    /**
     * Yearly series with a value representing a calendar year
     */
    YEARLY,

    /**
     * Fiscal yearly series with a value representing a fiscal year.
     */
    FISCAL_YEARLY;

    companion object {

        /**
         * Shared by MINUTELY and DAILY, so MINUTELY labels begin with the same date text, for
         * example "3 Mar 2024 02:05:09".
         */
        const val DAILY_FORMAT_PATTERN = "d MMM yyyy"
    }

    /**
     * Quarter from the calendar month in the device's default time zone: a time in May gives 2.
     * The else branch is unreachable for valid Calendar months.
     */
    private fun getQuarter(utcMillis: Long): Int {
        val calendar = GregorianCalendar()
        calendar.setTimeInMillis(utcMillis)
        val month = calendar.get(Calendar.MONTH)
        return when (month) {
            Calendar.JANUARY, Calendar.FEBRUARY, Calendar.MARCH -> 1
            Calendar.APRIL, Calendar.MAY, Calendar.JUNE -> 2
            Calendar.JULY, Calendar.AUGUST, Calendar.SEPTEMBER -> 3
            Calendar.OCTOBER, Calendar.NOVEMBER, Calendar.DECEMBER -> 4
            else -> throw IllegalStateException("illegal month")
        }
    }

    /**
     * Uses the default locale and time zone, so the same millis can give a different label on
     * another device.
     */
    fun format(utcMillis: Long): String {
        val formatter = SimpleDateFormat()
        val calendar = GregorianCalendar()

        return when (this) {
            MINUTELY -> {
                // The pattern "HH" is a 24-hour clock, so 02:05 and 14:05 print differently.
                formatter.applyPattern("$DAILY_FORMAT_PATTERN HH:mm:ss")
                formatter.format(Date(utcMillis))
            }
            DAILY -> {
                formatter.applyPattern(DAILY_FORMAT_PATTERN)
                formatter.format(Date(utcMillis))
            }
            WEEKLY -> {
                // "ww" is week of year, and "YYYY" is the week year it belongs to, so W01 in the
                // last days of December prints with the new year.
                formatter.applyPattern("'W'ww YYYY")
                formatter.format(Date(utcMillis))
            }
            BI_WEEKLY -> {
                val date = Date(utcMillis)
                formatter.applyPattern("'W'ww")
                val startLabel = formatter.format(date)
                calendar.time = date
                // The end label is two weeks after the start. For example, a start in W10 gives
                // "W10 - W12 2024", and only the end carries a year.
                calendar.add(Calendar.WEEK_OF_YEAR, 2)
                val endDate = calendar.time
                formatter.applyPattern("'W'ww YYYY")
                "$startLabel - ${formatter.format(endDate)}"
            }
            FOUR_WEEKLY -> {
                val date = Date(utcMillis)
                formatter.applyPattern("'W'ww")
                val startLabel = formatter.format(date)
                calendar.time = date
                calendar.add(Calendar.WEEK_OF_YEAR, 4)
                val endDate = calendar.time
                formatter.applyPattern("'W'ww YYYY")
                "$startLabel - ${formatter.format(endDate)}"
            }
            MONTHLY -> {
                formatter.applyPattern("MMM yyyy")
                formatter.format(Date(utcMillis))
            }
            // A start in March gives "Mar - May 2024".
            BI_MONTHLY -> {
                val date = Date(utcMillis)
                formatter.applyPattern("MMM")
                val startLabel = formatter.format(date)
                calendar.time = date
                calendar.add(Calendar.MONTH, 2)
                val endDate = calendar.time
                formatter.applyPattern("MMM yyyy")
                "$startLabel - ${formatter.format(endDate)}"
            }
            QUARTERLY -> {
                formatter.applyPattern("yyyy")
                "Q${getQuarter(utcMillis)} ${formatter.format(Date(utcMillis))}"
            }
            // Uses the calendar quarter and year, the same as QUARTERLY, with only the prefix
            // changed.
            FISCAL_QUARTERLY -> {
                formatter.applyPattern("yyyy")
                "FQ${getQuarter(utcMillis)} ${formatter.format(Date(utcMillis))}"
            }
            HALF_YEARLY -> {
                val date = Date(utcMillis)
                formatter.applyPattern("MMM")
                val startLabel = formatter.format(date)
                calendar.time = date
                // Adds five months, not six, so the label spans six months inclusively: "Jan - Jun
                // 2024".
                calendar.add(Calendar.MONTH, 5)
                val endDate = calendar.time
                formatter.applyPattern("MMM yyyy")
                "$startLabel - ${formatter.format(endDate)}"
            }
            YEARLY -> {
                formatter.applyPattern("yyyy")
                formatter.format(Date(utcMillis))
            }
            FISCAL_YEARLY -> {
                formatter.applyPattern("yyyy")
                "FY${formatter.format(Date(utcMillis))}"
            }
        }
    }

    /**
     * Approximate length of one period in milliseconds. A day is 8.64E7 ms, a year is 365 days,
     * and a month is a twelfth of a year, about 2.628E9. MINUTELY returns a whole day, not a
     * minute.
     */
    fun milliseconds(): Float {
        return when (this) {
            DAILY, MINUTELY -> 8.64E7f
            WEEKLY -> DAILY.milliseconds() * 7
            BI_WEEKLY -> WEEKLY.milliseconds() * 2
            FOUR_WEEKLY -> WEEKLY.milliseconds() * 4
            MONTHLY -> YEARLY.milliseconds() / 12
            BI_MONTHLY -> MONTHLY.milliseconds() * 2
            QUARTERLY -> MONTHLY.milliseconds() * 3
            FISCAL_QUARTERLY -> MONTHLY.milliseconds() * 3
            HALF_YEARLY -> YEARLY.milliseconds() / 2
            YEARLY -> DAILY.milliseconds() * 365
            FISCAL_YEARLY -> DAILY.milliseconds() * 365
        }
    }
}
