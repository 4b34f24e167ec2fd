/*
 * Supplies app.indoor.LocationProvider from IndoorMapModule.provideIndoorLocationProvider, which
 * needs no inputs, through one lazily created factory shared by all callers.
 */
package app.factory2;

import app.indoor.LocationProvider;

public final class LocationProviderFactory implements dagger.internal.Factory<LocationProvider> {
    private static final class Holder {
        private static final LocationProviderFactory INSTANCE = new LocationProviderFactory();
    }

    public static LocationProviderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static LocationProvider provideInstance() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule.INSTANCE.provideIndoorLocationProvider());
    }

    @Override
    public LocationProvider get() {
        // Each call asks the module again. Whether that yields one shared location provider
        // depends on the module.
        return provideInstance();
    }
}
