/*
 * Supplies AllSettings with no dependencies, calling
 * PropertyManagerModule.INSTANCE.providePropertyManager on every get and rejecting a null result
 * through checkNotNullFromProvides. The factory itself exists once; the holder class's static
 * initializer creates it on the first getInstance call.
 */
package app.di.locationmodules;

import app.settings2.AllSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderC implements Factory<AllSettings> {

    public static LocationProviderC getInstance() {
        return LocationProviderC.SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final LocationProviderC instance = new LocationProviderC();
    }

    @Override
    public AllSettings get() {
        return create();
    }

    public static AllSettings create() {
        return Preconditions.checkNotNullFromProvides(PropertyManagerModule.INSTANCE.providePropertyManager());
    }
}
