package app.calendar;

import java.time.LocalDate;

/**
 * The day a calendar screen opens on.
 */
final class CalendarDateStore {

    private static final CalendarDateStore INSTANCE = new CalendarDateStore();

    private CalendarDateStore() {
    }

    static CalendarDateStore getInstance() {
        return INSTANCE;
    }

    /** Today, in the device's time zone. */
    LocalDate getSelectedDate() {
        return LocalDate.now();
    }
}
