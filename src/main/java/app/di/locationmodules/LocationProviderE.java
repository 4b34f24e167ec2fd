/*
 * Supplies PreferenceFlags by resolving AllSettings and passing it to
 * PropertyManagerModule.INSTANCE.provideDisplayProperty. A null result raises a
 * NullPointerException from checkNotNullFromProvides.
 */
package app.di.locationmodules;

import app.settings2.AllSettings;
import app.settings2.PreferenceFlags;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderE implements Factory<PreferenceFlags> {
    private final Provider<AllSettings> settingsProvider;

    public LocationProviderE(Provider<AllSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static LocationProviderE create(Provider<AllSettings> settingsProvider) {
        return new LocationProviderE(settingsProvider);
    }

    public static PreferenceFlags provide(AllSettings settings) {
        return Preconditions.checkNotNullFromProvides(PropertyManagerModule.INSTANCE.provideDisplayProperty(settings));
    }

    @Override
    public PreferenceFlags get() {
        // Each request resolves AllSettings again and runs provide; no PreferenceFlags value is
        // stored in this factory.
        return provide(settingsProvider.get());
    }
}
