/*
 * Supplies DateTimePreferences that the module builds from a ServiceNowManager. get() asks
 * sessionProvider for a ServiceNowManager on every call and passes it, with the module, to the
 * static provideAnalytics, which callers already holding both objects can use directly.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.prefs.DateTimePreferences;

public final class AnalyticsFactory implements dagger.internal.Factory<DateTimePreferences> {
    private final AppModule component;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public AnalyticsFactory(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Like the constructor, this only stores the arguments; no provider is called before get().
     */
    public static AnalyticsFactory create(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new AnalyticsFactory(component, sessionProvider);
    }

    public static DateTimePreferences provideAnalytics(AppModule component, ServiceNowManager serviceNowManager) {
        // Returned directly, without going through Preconditions.checkNotNullFromProvides.
        return component.provideDateTimePreferences(serviceNowManager);
    }

    @Override
    public DateTimePreferences get() {
        return provideAnalytics(component, sessionProvider.get());
    }
}
