package app.di2;

import app.core2.EventTrigger;
import app.core2.ServiceNowManager;

/**
 * Supplies the EventTrigger built from the session manager.
 */
public final class PreferencesFactory implements sv.e_2<EventTrigger> {
    private final AppModule component;
    private final jx.a_2<ServiceNowManager> sessionProvider;

    public PreferencesFactory(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    public static PreferencesFactory create(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        return new PreferencesFactory(component, sessionProvider);
    }

    public static EventTrigger providePreferences(AppModule component, ServiceNowManager serviceNowManager) {
        // The trigger goes through sv.j.f before it is returned.
        return sv.j.f(component.provideEventTrigger(serviceNowManager));
    }

    @Override
    public EventTrigger get() {
        return providePreferences(component, sessionProvider.get());
    }
}
