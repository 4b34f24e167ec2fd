package app.settings2;

/**
 * Server-driven switches that decide how mobile cards (SGV views) and lists are drawn. Callers
 * read each switch whenever they build a view, so a changed property shows on the next bind.
 */
public interface SettingsFlags {

    /** Whether the card colours are mapped through the theme's colour palette. */
    boolean isColorPaletteMappingEnabled();

    /** Whether the advanced mobile card layout is on. */
    boolean isAdvancedEnabled();

    /** Whether times follow the device's 12/24-hour setting; otherwise they show in 24-hour form. */
    boolean shouldHonorDeviceTimeFormat();

    boolean isCompactLayoutEnabled();

    /** Whether cards show their debug warnings and info. */
    boolean isDebugEnabled();

    boolean isSdsEnabled();

    boolean isUnlimitedTimelineEnabled();

    boolean isWritebackEnabled();
}
