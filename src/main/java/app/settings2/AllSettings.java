package app.settings2;

/**
 * The mobile property manager: one object behind every narrower settings interface
 * (PropertyManagerModule hands out the same instance as each of them).
 */
public interface AllSettings extends AccessibilitySettings, AppSettings, ClockSettings, PreferenceFlags, SettingsFlags,
        SettingsLoader, ThemeSettings, TimeSettings {
}
