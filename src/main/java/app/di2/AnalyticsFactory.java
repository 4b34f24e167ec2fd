package app.di2;

import app.core2.ServiceNowManager;
import app.prefs.DateTimePreferences;

/**
 * Supplies DateTimePreferences built from the session manager.
 */
public final class AnalyticsFactory implements sv.e_2<DateTimePreferences> {
    private final AppModule component;
    private final jx.a_2<ServiceNowManager> sessionProvider;

    public AnalyticsFactory(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    public static AnalyticsFactory create(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        return new AnalyticsFactory(component, sessionProvider);
    }

    public static DateTimePreferences provideAnalytics(AppModule component, ServiceNowManager serviceNowManager) {
        // Returned directly, without going through sv.j.f.
        return component.provideDateTimePreferences(serviceNowManager);
    }

    @Override
    public DateTimePreferences get() {
        return provideAnalytics(component, sessionProvider.get());
    }
}
