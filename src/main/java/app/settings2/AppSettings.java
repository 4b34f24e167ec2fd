package app.settings2;

/**
 * App-wide display switches from the mobile properties.
 */
public interface AppSettings {

    boolean isCompactMode();

    /** Whether times follow the device's 12/24-hour setting; otherwise they show in 24-hour form. */
    boolean shouldHonorDeviceTimeFormat();

    boolean shouldUseUtcTimeZone();
}
