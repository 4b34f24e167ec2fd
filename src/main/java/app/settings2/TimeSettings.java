package app.settings2;

/**
 * How date-time patterns are chosen.
 */
public interface TimeSettings {

    /** Whether times follow the device's 12/24-hour setting; otherwise they show in 24-hour form. */
    boolean shouldHonorDeviceTimeFormat();
}
