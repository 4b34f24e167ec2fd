package app.settings2;

/**
 * How record screens and their cards show dates and layout. getDateFormat/getScreenProperties
 * tell whether date-times show in UTC, getTimeFormat/isDarkMode whether they show seconds (the
 * SGV view factory takes them in those places).
 */
public interface ThemeSettings {

    boolean getDateFormat();

    boolean getTimeFormat();

    boolean getScreenProperties();

    boolean isDarkMode();

    boolean isCompact();

    /** Whether times follow the device's 12/24-hour setting; otherwise they show in 24-hour form. */
    boolean shouldHonorDeviceTimeFormat();

    boolean shouldShowInUtc();
}
