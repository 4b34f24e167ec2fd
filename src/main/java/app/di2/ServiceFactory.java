/*
 * Supplies a PushRegistrationManager that the module builds from a ServiceNowManager. get()
 * fetches a ServiceNowManager from sessionProvider on every call and passes it to the static
 * provideService, which callers may also call directly with their own objects.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.push2.PushRegistrationManager;

public final class ServiceFactory implements dagger.internal.Factory<PushRegistrationManager> {
    private final AppModule component;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public ServiceFactory(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only stores its arguments; no provider runs until get().
     */
    public static ServiceFactory create(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new ServiceFactory(component, sessionProvider);
    }

    /**
     * A null from providePushRegistrationManager reaches the caller unchanged.
     */
    public static PushRegistrationManager provideService(AppModule component, ServiceNowManager serviceNowManager) {
        // Returned unwrapped, unlike the results that go through
        // Preconditions.checkNotNullFromProvides.
        return component.providePushRegistrationManager(serviceNowManager);
    }

    @Override
    public PushRegistrationManager get() {
        return provideService(component, sessionProvider.get());
    }
}
