package app.di2;

import app.logging.RemoteLogoutLogger;
import app.upload2.DataProvider;

/**
 * Supplies a RemoteLogoutLogger made from a DataProvider by toDataProvider.
 */
public final class LocationFactory implements sv.e_2<RemoteLogoutLogger> {
    private final AppModule component;
    private final jx.a_2<DataProvider> locationProvider;

    public LocationFactory(AppModule component, jx.a_2<DataProvider> locationProvider) {
        this.component = component;
        this.locationProvider = locationProvider;
    }

    public static LocationFactory create(AppModule component, jx.a_2<DataProvider> locationProvider) {
        return new LocationFactory(component, locationProvider);
    }

    public static RemoteLogoutLogger provideLocation(AppModule component, DataProvider dataProvider) {
        // The result goes through sv.j.f before it is returned.
        return sv.j.f(component.toDataProvider(dataProvider));
    }

    @Override
    public RemoteLogoutLogger get() {
        return provideLocation(component, locationProvider.get());
    }
}
