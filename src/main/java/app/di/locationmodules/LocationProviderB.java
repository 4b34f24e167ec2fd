/*
 * Supplies AppSettings to the graph. get resolves AllSettings from the stored provider and passes
 * it to the static provide, which asks PropertyManagerModule.INSTANCE.provideMobileProperty for
 * the result. checkNotNullFromProvides throws a NullPointerException if that result is null, so
 * get never hands out null.
 */
package app.di.locationmodules;

import app.settings2.AllSettings;
import app.settings2.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderB implements Factory<AppSettings> {
    private final Provider<AllSettings> settingsProvider;

    public LocationProviderB(Provider<AllSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static LocationProviderB create(Provider<AllSettings> settingsProvider) {
        return new LocationProviderB(settingsProvider);
    }

    public static AppSettings provide(AllSettings settings) {
        return Preconditions.checkNotNullFromProvides(PropertyManagerModule.INSTANCE.provideMobileProperty(settings));
    }

    @Override
    public AppSettings get() {
        return provide(settingsProvider.get());
    }
}
