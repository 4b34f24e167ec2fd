/*
 * Supplies TimeSettings: provide passes AllSettings to
 * PropertyManagerModule.INSTANCE.provideGeoProperty, and checkNotNullFromProvides throws a
 * NullPointerException on a null result.
 */
package app.di.locationmodules;

import app.settings2.AllSettings;
import app.settings2.TimeSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderH implements Factory<TimeSettings> {
    private final Provider<AllSettings> settingsProvider;

    public LocationProviderH(Provider<AllSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static LocationProviderH create(Provider<AllSettings> settingsProvider) {
        return new LocationProviderH(settingsProvider);
    }

    public static TimeSettings provide(AllSettings settings) {
        return Preconditions.checkNotNullFromProvides(PropertyManagerModule.INSTANCE.provideGeoProperty(settings));
    }

    @Override
    public TimeSettings get() {
        // Each call resolves AllSettings and rebuilds through provide, so this factory holds no
        // TimeSettings value of its own.
        return provide(settingsProvider.get());
    }
}
