package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroupType;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class CalendarGroup extends SGVGroup<ListTemplateItem> {

    @SerializedName("Date")
    long date; //this is in millis

    /**
     * Copies the date alongside whatever the superclass copy constructor copies; clone() relies on
     * this.
     */
    private CalendarGroup(CalendarGroup calendarGroup){
        super(calendarGroup);
        date = calendarGroup.date;
    }

    public CalendarGroup(String id, String label, JsonElement entryIcon, boolean initialExpandedState, GroupState state, List<ListTemplateItem> items, long date, int initialOrdinal) {
        super(id,label, entryIcon, initialExpandedState, state, items, initialOrdinal);
        this.date = date;
    }

    @Override
    public CalendarGroup clone() {
        return new CalendarGroup(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance is never equal to a CalendarGroup even with
        // the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CalendarGroup that = (CalendarGroup) o;

        return date == that.date;
    }

    public long getDate() {
        return date;
    }

    @Override
    protected SGVGroupType getGroupType() {
        return SGVGroupType.CALENDAR;
    }

    @Override
    public int hashCode() {
        // Folds in the date so groups that differ only by date hash differently, matching equals.
        return Objects.hash(super.hashCode(), date);
    }

    /**
     * Determines whether or not this entry's date occurs on the same date as the parameter
     * @param date to compare against the entry date
     * @return true if year, month and day all equal, false if not or date is null
     */
    public boolean isCorrectDate(Calendar date) {
        if(date == null)
            return false;

        // Uses the device's default time zone, so an entry near midnight can match a different day
        // than a Calendar built in another zone would show.
        Calendar thisDate = Calendar.getInstance();
        thisDate.setTimeInMillis(this.date);

        // All three fields must match; comparing DAY_OF_MONTH alone would treat the same day in
        // different months as equal.
        return thisDate.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
                thisDate.get(Calendar.MONTH) == date.get(Calendar.MONTH) &&
                thisDate.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH);
    }
}
