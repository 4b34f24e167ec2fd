package app.di2;

import app.core2.ServiceNowManager;
import app.nass.NassPreferences;

/**
 * Supplies NassPreferences built by the module from the session manager.
 */
public final class DataSourceFactory implements sv.e_2<NassPreferences> {
    private final AppModule component;
    private final jx.a_2<ServiceNowManager> sessionProvider;

    public DataSourceFactory(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    public static DataSourceFactory create(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        return new DataSourceFactory(component, sessionProvider);
    }

    public static NassPreferences provideDataSource(AppModule component, ServiceNowManager serviceNowManager) {
        // This result is returned as is, without going through sv.j.f.
        return component.provideNassPreferences(serviceNowManager);
    }

    @Override
    public NassPreferences get() {
        return provideDataSource(component, sessionProvider.get());
    }
}
