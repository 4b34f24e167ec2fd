/*
 * Date bounds that a picker queries, readable from and writable to a Parcel; the year bounds
 * default to the years of getMaxDate and getMinDate.
 */
package com.zennetec.nowviews.dateTimePickers.calendar;

import android.os.Parcelable;

import java.util.Calendar;

public interface ThemeableDateRangeLimiter extends Parcelable {
    default int getMaxYear() {
        return getMaxDate().get(Calendar.YEAR);
    }
    default int getMinYear() {
        return getMinDate().get(Calendar.YEAR);
    }
    Calendar getMinDate();
    Calendar getMaxDate();
    boolean isSelectableDay(int year, int month, int day);
    Calendar getNearestSelectableDate(Calendar day);
}
