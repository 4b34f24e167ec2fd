package app.settings2;

/**
 * How clock times are shown in lists and filters.
 */
public interface ClockSettings {

    /** Whether times follow the device's 12/24-hour setting; otherwise they show in 24-hour form. */
    boolean shouldHonorDeviceTimeFormat();
}
