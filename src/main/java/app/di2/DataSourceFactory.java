/*
 * Supplies NassPreferences that the module builds from a ServiceNowManager. get() fetches a
 * ServiceNowManager from sessionProvider on each call and forwards it, with the module, to the
 * static provideDataSource, which can also be called directly with objects the caller already
 * holds.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.nass.NassPreferences;

public final class DataSourceFactory implements dagger.internal.Factory<NassPreferences> {
    private final AppModule component;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public DataSourceFactory(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only stores its arguments; sessionProvider is not called until get().
     */
    public static DataSourceFactory create(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new DataSourceFactory(component, sessionProvider);
    }

    public static NassPreferences provideDataSource(AppModule component, ServiceNowManager serviceNowManager) {
        // This result is returned as is, without going through
        // Preconditions.checkNotNullFromProvides.
        return component.provideNassPreferences(serviceNowManager);
    }

    @Override
    public NassPreferences get() {
        return provideDataSource(component, sessionProvider.get());
    }
}
