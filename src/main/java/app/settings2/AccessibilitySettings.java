package app.settings2;

/**
 * How timestamps are formatted (TimestampFormatter).
 */
public interface AccessibilitySettings {

    /** Whether times follow the device's 12/24-hour setting; otherwise they show in 24-hour form. */
    boolean shouldHonorDeviceTimeFormat();

    boolean useUtcTimeZone();
}
