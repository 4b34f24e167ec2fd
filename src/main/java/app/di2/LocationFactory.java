package app.di2;

import app.logging.RemoteLogoutLogger;
import app.upload2.DataProvider;

/**
 * Supplies a RemoteLogoutLogger made from a DataProvider by toDataProvider.
 */
public final class LocationFactory implements dagger.internal.Factory<RemoteLogoutLogger> {
    private final AppModule component;
    private final javax.inject.Provider<DataProvider> locationProvider;

    public LocationFactory(AppModule component, javax.inject.Provider<DataProvider> locationProvider) {
        this.component = component;
        this.locationProvider = locationProvider;
    }

    public static LocationFactory create(AppModule component, javax.inject.Provider<DataProvider> locationProvider) {
        return new LocationFactory(component, locationProvider);
    }

    public static RemoteLogoutLogger provideLocation(AppModule component, DataProvider dataProvider) {
        // The result goes through sv.j.f before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.toDataProvider(dataProvider));
    }

    @Override
    public RemoteLogoutLogger get() {
        return provideLocation(component, locationProvider.get());
    }
}
