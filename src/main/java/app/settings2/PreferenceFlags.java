package app.settings2;

/**
 * Unit and time-zone switches for input forms and parameters.
 */
public interface PreferenceFlags {

    boolean isMetric();

    boolean isUtcEnabled();

    /** Whether calendars for date inputs run in UTC. */
    boolean useUtc();

    boolean useUtcDates();
}
