/*
 * Each get() asks the module for a Calendar again, so whether injected callers share one Calendar
 * depends on AppModule.provideCalendar, not on this factory.
 */
package app.di2;

import java.util.Calendar;

/**
 * Supplies the module's Calendar, and its result goes through
 * Preconditions.checkNotNullFromProvides.
 */
public final class CalendarFactory implements dagger.internal.Factory<Calendar> {
    private final AppModule component;

    public CalendarFactory(AppModule component) {
        this.component = component;
    }

    public static CalendarFactory create(AppModule component) {
        return new CalendarFactory(component);
    }

    /**
     * Callable without a factory instance; a null from the module throws NullPointerException.
     */
    public static Calendar provideCalendar(AppModule component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideCalendar());
    }

    @Override
    public Calendar get() {
        return provideCalendar(component);
    }
}
