/*
 * Supplies a RootDetector built by the module from a ServiceNowManager. get() takes a
 * ServiceNowManager from sessionProvider on every call and passes it, with the module, to the
 * static provideChatService, which callers can also use with objects of their own.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.upload2.RootDetector;

public final class ChatServiceFactory implements dagger.internal.Factory<RootDetector> {
    private final AppModule component;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public ChatServiceFactory(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    public static ChatServiceFactory create(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new ChatServiceFactory(component, sessionProvider);
    }

    /**
     * Whatever the module returns, null included, reaches the caller.
     */
    public static RootDetector provideChatService(AppModule component, ServiceNowManager serviceNowManager) {
        // Returned unwrapped, with no Preconditions.checkNotNullFromProvides.
        return component.provideRootDetector(serviceNowManager);
    }

    @Override
    public RootDetector get() {
        return provideChatService(component, sessionProvider.get());
    }
}
