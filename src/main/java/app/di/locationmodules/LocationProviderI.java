/*
 * Supplies ThemeSettings by passing AllSettings to
 * PropertyManagerModule.INSTANCE.provideLocationProperty. checkNotNullFromProvides raises a
 * NullPointerException if that returns null.
 */
package app.di.locationmodules;

import app.settings2.AllSettings;
import app.settings2.ThemeSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderI implements Factory<ThemeSettings> {
    private final Provider<AllSettings> settingsProvider;

    public LocationProviderI(Provider<AllSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static LocationProviderI create(Provider<AllSettings> settingsProvider) {
        return new LocationProviderI(settingsProvider);
    }

    public static ThemeSettings provide(AllSettings settings) {
        return Preconditions.checkNotNullFromProvides(PropertyManagerModule.INSTANCE.provideLocationProperty(settings));
    }

    @Override
    public ThemeSettings get() {
        // The settings provider and module are consulted on every call; this factory does not
        // store the returned ThemeSettings.
        return provide(settingsProvider.get());
    }
}
