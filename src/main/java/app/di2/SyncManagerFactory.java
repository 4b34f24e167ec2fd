/*
 * Supplies a CommonPushService that the module builds from a ServiceNowManager. get() fetches a
 * ServiceNowManager from sessionProvider on every call and passes it to the static
 * provideSyncManager, which callers can also use directly.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.push.CommonPushService;

public final class SyncManagerFactory implements dagger.internal.Factory<CommonPushService> {
    private final AppModule component;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public SyncManagerFactory(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only stores its arguments; sessionProvider is first called in get().
     */
    public static SyncManagerFactory create(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new SyncManagerFactory(component, sessionProvider);
    }

    /**
     * A null from provideCommonPushService reaches the caller unchanged.
     */
    public static CommonPushService provideSyncManager(AppModule component, ServiceNowManager serviceNowManager) {
        // Returned unwrapped, with no Preconditions.checkNotNullFromProvides call.
        return component.provideCommonPushService(serviceNowManager);
    }

    @Override
    public CommonPushService get() {
        return provideSyncManager(component, sessionProvider.get());
    }
}
