/*
 * Supplies an EventTrigger that the module builds from a ServiceNowManager. get() fetches a
 * ServiceNowManager from sessionProvider on each call and passes it to the static
 * providePreferences, which callers can also use directly with objects they hold.
 */
package app.di2;

import app.core2.EventTrigger;
import app.core2.ServiceNowManager;

public final class PreferencesFactory implements dagger.internal.Factory<EventTrigger> {
    private final AppModule component;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public PreferencesFactory(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only stores its arguments; sessionProvider is first called in get().
     */
    public static PreferencesFactory create(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new PreferencesFactory(component, sessionProvider);
    }

    /**
     * A null trigger throws NullPointerException, so callers never get null.
     */
    public static EventTrigger providePreferences(AppModule component, ServiceNowManager serviceNowManager) {
        // The trigger goes through Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideEventTrigger(serviceNowManager));
    }

    @Override
    public EventTrigger get() {
        return providePreferences(component, sessionProvider.get());
    }
}
