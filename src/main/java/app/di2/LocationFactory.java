/*
 * get() takes a ForcedLogoutLogger from locationProvider on every call and converts it through the
 * module's toDataProvider; the static provideLocation does the same for a logger the caller
 * already holds.
 */
package app.di2;

import app.logging.RemoteLogoutLogger;
import analytics.ForcedLogoutLogger;

/**
 * Supplies a RemoteLogoutLogger made from a ForcedLogoutLogger by toDataProvider.
 */
public final class LocationFactory implements dagger.internal.Factory<RemoteLogoutLogger> {
    private final AppModule component;
    /**
     * Yields the ForcedLogoutLogger input and is queried anew on each get(); no logger is kept
     * between calls.
     */
    private final javax.inject.Provider<ForcedLogoutLogger> locationProvider;

    public LocationFactory(AppModule component, javax.inject.Provider<ForcedLogoutLogger> locationProvider) {
        this.component = component;
        this.locationProvider = locationProvider;
    }

    public static LocationFactory create(AppModule component, javax.inject.Provider<ForcedLogoutLogger> locationProvider) {
        return new LocationFactory(component, locationProvider);
    }

    /**
     * A null from toDataProvider throws NullPointerException.
     */
    public static RemoteLogoutLogger provideLocation(AppModule component, ForcedLogoutLogger dataProvider) {
        // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.toDataProvider(dataProvider));
    }

    @Override
    public RemoteLogoutLogger get() {
        return provideLocation(component, locationProvider.get());
    }
}
