/*
 * Builds a new ReferenceListAdapter3 on every get. The theme colors and analytics tracker are
 * handed to the adapter as providers for it to resolve itself. SettingsFlags, by contrast, is
 * resolved here at get time and passed as a value.
 */
package app.di.screens;

import app.settings2.SettingsFlags;
import app.state.ThemeColors;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import dagger.internal.Factory;

public final class ScreenProvider implements Factory<ReferenceListAdapter3> {
    /**
     * A plain ThemeColors provider, not the LiveData form that the fragment injectors carry.
     */
    private final Provider<ThemeColors> themeColors;
    private final Provider<AppseeAnalytics> appseeAnalytics;
    private final Provider<SettingsFlags> settingsFlags;

    public ScreenProvider(Provider<ThemeColors> themeColors,
                          Provider<AppseeAnalytics> appseeAnalytics,
                          Provider<SettingsFlags> settingsFlags) {
        this.themeColors = themeColors;
        this.appseeAnalytics = appseeAnalytics;
        this.settingsFlags = settingsFlags;
    }

    public static ScreenProvider create(Provider<ThemeColors> themeColors,
                                        Provider<AppseeAnalytics> appseeAnalytics,
                                        Provider<SettingsFlags> settingsFlags) {
        return new ScreenProvider(themeColors, appseeAnalytics, settingsFlags);
    }

    /**
     * Being static, this lets a caller that already holds SettingsFlags build the adapter without
     * the factory. The argument order matches the adapter constructor.
     */
    public static ReferenceListAdapter3 provide(Provider<ThemeColors> themeColors,
                                                Provider<AppseeAnalytics> appseeAnalytics,
                                                SettingsFlags settingsFlags) {
        return new ReferenceListAdapter3(themeColors, appseeAnalytics, settingsFlags);
    }

    @Override
    public ReferenceListAdapter3 get() {
        return provide(themeColors, appseeAnalytics, settingsFlags.get());
    }
}
