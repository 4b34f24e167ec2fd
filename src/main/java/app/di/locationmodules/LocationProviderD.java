/*
 * Supplies ClockSettings by passing the AllSettings from its provider to
 * PropertyManagerModule.INSTANCE.provideProperty. checkNotNullFromProvides throws a
 * NullPointerException rather than return null.
 */
package app.di.locationmodules;

import app.settings2.AllSettings;
import app.settings2.ClockSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderD implements Factory<ClockSettings> {
    private final Provider<AllSettings> settingsProvider;

    public LocationProviderD(Provider<AllSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static LocationProviderD create(Provider<AllSettings> settingsProvider) {
        return new LocationProviderD(settingsProvider);
    }

    public static ClockSettings provide(AllSettings settings) {
        return Preconditions.checkNotNullFromProvides(PropertyManagerModule.INSTANCE.provideProperty(settings));
    }

    @Override
    public ClockSettings get() {
        // Asks the settings provider on every call; this factory keeps no ClockSettings of its own
        // between requests.
        return provide(settingsProvider.get());
    }
}
