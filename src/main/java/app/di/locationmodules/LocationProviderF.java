/*
 * Supplies SettingsFlags: the static provide hands AllSettings to
 * PropertyManagerModule.INSTANCE.provideSettingsProperty, and checkNotNullFromProvides turns a
 * null result into a NullPointerException.
 */
package app.di.locationmodules;

import app.settings2.AllSettings;
import app.settings2.SettingsFlags;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderF implements Factory<SettingsFlags> {
    private final Provider<AllSettings> settingsProvider;

    public LocationProviderF(Provider<AllSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static LocationProviderF create(Provider<AllSettings> settingsProvider) {
        return new LocationProviderF(settingsProvider);
    }

    public static SettingsFlags provide(AllSettings settings) {
        return Preconditions.checkNotNullFromProvides(PropertyManagerModule.INSTANCE.provideSettingsProperty(settings));
    }

    @Override
    public SettingsFlags get() {
        // Runs the full lookup on every call, so this factory keeps no SettingsFlags instance
        // between requests.
        return provide(settingsProvider.get());
    }
}
