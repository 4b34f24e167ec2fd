/*
 * Supplies a PushRepository that the module builds from a ServiceNowManager. get() fetches a
 * ServiceNowManager from sessionProvider on every call and passes it to the static
 * provideTaskRepository, which callers may call directly with their own objects.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.push2.PushRepository;

public final class TaskRepositoryFactory implements dagger.internal.Factory<PushRepository> {
    private final AppModule component;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public TaskRepositoryFactory(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only stores its arguments; sessionProvider is first called in get().
     */
    public static TaskRepositoryFactory create(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new TaskRepositoryFactory(component, sessionProvider);
    }

    /**
     * A null from providePushRepository is passed on to the caller as is.
     */
    public static PushRepository provideTaskRepository(AppModule component, ServiceNowManager serviceNowManager) {
        // Returned directly, with no Preconditions.checkNotNullFromProvides.
        return component.providePushRepository(serviceNowManager);
    }

    @Override
    public PushRepository get() {
        return provideTaskRepository(component, sessionProvider.get());
    }
}
