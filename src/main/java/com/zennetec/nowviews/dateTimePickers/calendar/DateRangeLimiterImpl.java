package com.zennetec.nowviews.dateTimePickers.calendar;

import android.os.Parcel;

import java.util.Calendar;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.TreeSet;

import com.wdullaer.materialdatetimepicker.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerController;

/**
 * Bounds selectable days by year limits, optional min/max dates, an optional whitelist
 * (selectedDates) and disabled dates. A non-empty whitelist takes precedence for min, max and
 * nearest-date lookups.
 */
public class DateRangeLimiterImpl implements ThemeableDateRangeLimiter {
    private int minYear = 1900;
    private int maxYear = 2100;
    private Calendar minDate;
    private Calendar maxDate;
    private TreeSet<Calendar> selectedDates = new TreeSet<>();
    private HashSet<Calendar> disabledDates = new HashSet<>();
    /**
     * Not parceled, so after unparceling it stays null until setController is called. Until then
     * the default time zone is used.
     */
    private transient DatePickerController controller;

    DateRangeLimiterImpl() { }

    /**
     * Fields must be read in the same order writeToParcel writes them.
     */
    public DateRangeLimiterImpl(Parcel in) {
        this.minYear = in.readInt();
        this.maxYear = in.readInt();
        this.minDate = (Calendar) in.readSerializable();
        this.maxDate = (Calendar) in.readSerializable();
        //noinspection unchecked
        this.selectedDates = (TreeSet<Calendar>) in.readSerializable();
        //noinspection unchecked
        this.disabledDates = (HashSet<Calendar>) in.readSerializable();
    }

    /**
     * @return true if the specified date is after the maximum date.  The maximum date takes
     * priority over selectable dates, so even if the date is a selectable date, if it is after
     * the maximum date, this will return true.
     */
    private boolean isAfterMaxDate(Calendar day) {
        return (maxDate != null && day.after(maxDate)) || day.get(Calendar.YEAR) > maxYear;
    }

    /**
     * @return true if the specified date is before the minimum date.  The minimum date takes
     * priority over selectable dates, so even if the date is a selectable date, if it is before
     * the minimum date, this will return true.
     */
    private boolean isBeforeMinDate(Calendar day) {
        return (minDate != null && day.before(minDate)) || day.get(Calendar.YEAR) < minYear;
    }

    /**
     * @return true if the specified date is in the disabled dates or outside the min/max range.
     */
    private boolean isDisabledDay(Calendar day) {
        // Disabled dates are matched against the midnight-trimmed day. Calendar equality includes
        // the time, so entries only match if they are stored in the same trimmed form.
        return disabledDates.contains(Utils.trimToMidnight(day)) || isBeforeMinDate(day) || isAfterMaxDate(day);
    }

    /**
     * @return true if the day is not a valid date.  This is specified by if the day is a disabled
     * date, or if enabled dates are specified and this is not one of them.
     */
    private boolean isInvalidDay(Calendar day) {
        Utils.trimToMidnight(day);
        return isDisabledDay(day) || !isInSelectedDates(day);
    }

    /**
     * @return true if enabled dates are specified, and the specified date is one of them.
     * If no enabled dates are specified, this will always return true.  So if checking if
     * a date is selectable, this should be used in conjunction with a test for disabled dates.
     */
    private boolean isInSelectedDates(Calendar day) {
        // An empty whitelist lets every day pass this check.
        return selectedDates.isEmpty() || selectedDates.contains(Utils.trimToMidnight(day));
    }

    /**
     * @return the earliest selectable date: the first enabled date, the minimum date, or
     * January 1st of the minimum year.
     */
    @Override
    public Calendar getMinDate() {
        if (!selectedDates.isEmpty()) {
            return (Calendar) selectedDates.first().clone();
        } else if (minDate != null) {
            return (Calendar) minDate.clone();
        } else {
            // Only year, month and day are set, so the current time of day is kept.
            Calendar day = Calendar.getInstance(controller == null ? TimeZone.getDefault() : controller.getTimeZone());
            day.set(Calendar.YEAR, minYear);
            day.set(Calendar.DAY_OF_MONTH, 1);
            day.set(Calendar.MONTH, Calendar.JANUARY);
            return day;
        }
    }

    /**
     * @return the nearest date that is selectable.
     */
    @Override
    public Calendar getNearestSelectableDate(Calendar day) {
        // ceiling is the first entry at or after day; lower is the last entry strictly before it.
        if (!selectedDates.isEmpty()) {
            Calendar ceiling = selectedDates.ceiling(day);
            Calendar floor = selectedDates.lower(day);
            Calendar newCalendar = null;

            if (ceiling == null && floor != null) {
                newCalendar = floor;
            } else if (floor == null && ceiling != null) {
                newCalendar = ceiling;
            }

            // Both neighbours exist here. floorDifference holds the distance to ceiling and
            // ceilingDifference the distance to floor. Floor wins only when it is strictly closer;
            // a tie goes to ceiling. Example: for day 10 with entries 8 and 11, ceiling (1 day
            // away) beats floor (2 days away).
            if (newCalendar == null && ceiling != null) {
                long floorDifference = Math.abs(ceiling.getTimeInMillis() - day.getTimeInMillis());
                long ceilingDifference = Math.abs(day.getTimeInMillis() - floor.getTimeInMillis());

                if (ceilingDifference < floorDifference) {
                    return (Calendar) floor.clone();
                }
                return (Calendar) ceiling.clone();
            }

            if (newCalendar == null) {
                newCalendar = day;
            }
            newCalendar.setTimeZone(controller == null ? TimeZone.getDefault() : controller.getTimeZone());

            return (Calendar) newCalendar.clone();
        } else if (!disabledDates.isEmpty()) {
            // find the closest 'center' of the enabled days and set that
            Calendar afterCal = isBeforeMinDate(day) ? getMinDate() : (Calendar) day.clone();
            // Out-of-range days start the search from the nearest bound instead of from day.
            Calendar beforeCal = isAfterMaxDate(day) ? getMaxDate() : (Calendar) day.clone();

            // Steps outward one day in both directions until either side is enabled. When both
            // become enabled in the same step, the earlier date wins. Example: day 10 is disabled
            // and days 9 and 11 are enabled, so day 9 is returned.
            while (isDisabledDay(afterCal) && isDisabledDay(beforeCal)) {
                afterCal.add(Calendar.DAY_OF_MONTH, 1);
                beforeCal.add(Calendar.DAY_OF_MONTH, -1);
            }

            if (!isDisabledDay(beforeCal)) {
                return beforeCal;
            } else if (!isDisabledDay(afterCal)) {
                return afterCal;
            }
        }

        // Reached without a disabled-date result, so the day is only clamped to the min/max
        // bounds.
        TimeZone tz = controller == null ? TimeZone.getDefault() : controller.getTimeZone();
        if (isBeforeMinDate(day)) {
            if (minDate != null) {
                return (Calendar) minDate.clone();
            }
            Calendar calendar = Calendar.getInstance(tz);
            calendar.set(Calendar.YEAR, minYear);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            return Utils.trimToMidnight(calendar);
        }
        if (isAfterMaxDate(day)) {
            if (maxDate != null) {
                return (Calendar) maxDate.clone();
            }
            Calendar calendar = Calendar.getInstance(tz);
            calendar.set(Calendar.YEAR, maxYear);
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
            calendar.set(Calendar.DAY_OF_MONTH, 31);
            return Utils.trimToMidnight(calendar);
        }

        // An in-range day is returned as the same instance, not a copy.
        return day;
    }

    /**
     * @return the latest selectable date: the last enabled date, the maximum date, or
     * December 31st of the maximum year.
     */
    @Override
    public Calendar getMaxDate() {

        if (!selectedDates.isEmpty()) {
            return (Calendar) selectedDates.last().clone();
        } else if (maxDate != null) {
            return (Calendar) maxDate.clone();
        } else {
            Calendar day = Calendar.getInstance(controller == null ? TimeZone.getDefault() : controller.getTimeZone());
            day.set(Calendar.YEAR, maxYear);
            day.set(Calendar.DAY_OF_MONTH, 31);
            day.set(Calendar.MONTH, Calendar.DECEMBER);
            return day;
        }
    }

    /**
     * @return true if the given day is disabled or cannot be selected.
     */
    @Override
    public boolean isSelectableDay(int year, int month, int dayOfMonth) {
        // month is zero-based, as Calendar.MONTH expects: 0 is January.
        Calendar day = Calendar.getInstance(controller == null ? TimeZone.getDefault() : controller.getTimeZone());
        day.set(Calendar.YEAR, year);
        day.set(Calendar.MONTH, month);
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return isInvalidDay(day);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    void setController(DatePickerController controller) {
        this.controller = controller;
    }

    @Override
    public int getMaxYear() {
        // Without a whitelist, the earlier of maxDate's year and maxYear applies. Example: a
        // maxDate in 2030 with maxYear 2100 gives 2030, and a maxDate in 2150 gives 2100.
        if (!selectedDates.isEmpty()) {
            return selectedDates.last().get(Calendar.YEAR);
        } else if (maxDate != null && maxDate.get(Calendar.YEAR) < maxYear) {
            return maxDate.get(Calendar.YEAR);
        } else {
            return maxYear;
        }
    }

    @Override
    public int getMinYear() {
        // Without a whitelist, the later of minDate's year and minYear applies.
        if (!selectedDates.isEmpty()) {
            return selectedDates.first().get(Calendar.YEAR);
        } else if (minDate != null && minDate.get(Calendar.YEAR) > minYear) {
            return minDate.get(Calendar.YEAR);
        } else {
            return minYear;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order in the Parcel constructor; change both together.
        dest.writeInt(this.minYear);
        dest.writeInt(this.maxYear);
        dest.writeSerializable(this.minDate);
        dest.writeSerializable(this.maxDate);
        dest.writeSerializable(this.selectedDates);
        dest.writeSerializable(this.disabledDates);
    }

    public static final Creator<DateRangeLimiterImpl> CREATOR = new Creator<DateRangeLimiterImpl>() {
        @Override
        public DateRangeLimiterImpl createFromParcel(Parcel source) {
            return new DateRangeLimiterImpl(source);
        }

        @Override
        public DateRangeLimiterImpl[] newArray(int size) {
            return new DateRangeLimiterImpl[size];
        }
    };
}
