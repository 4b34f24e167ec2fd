/*
 * Supplies SettingsLoader by handing AllSettings to
 * PropertyManagerModule.INSTANCE.provideHeadingProperty. checkNotNullFromProvides throws a
 * NullPointerException if the module returns null.
 */
package app.di.locationmodules;

import app.settings2.AllSettings;
import app.settings2.SettingsLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderG implements Factory<SettingsLoader> {
    private final Provider<AllSettings> settingsProvider;

    public LocationProviderG(Provider<AllSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static LocationProviderG create(Provider<AllSettings> settingsProvider) {
        return new LocationProviderG(settingsProvider);
    }

    public static SettingsLoader provide(AllSettings settings) {
        return Preconditions.checkNotNullFromProvides(PropertyManagerModule.INSTANCE.provideHeadingProperty(settings));
    }

    @Override
    public SettingsLoader get() {
        // Calls the settings provider and the module each time; nothing is cached in this factory
        // between requests.
        return provide(settingsProvider.get());
    }
}
