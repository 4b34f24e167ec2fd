package app.di2;

import app.core2.ServiceNowManager;
import app.upload2.RootDetector;

/**
 * Supplies the root detector built from the session manager.
 */
public final class ChatServiceFactory implements sv.e_2<RootDetector> {
    private final AppModule component;
    private final jx.a_2<ServiceNowManager> sessionProvider;

    public ChatServiceFactory(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    public static ChatServiceFactory create(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        return new ChatServiceFactory(component, sessionProvider);
    }

    public static RootDetector provideChatService(AppModule component, ServiceNowManager serviceNowManager) {
        // Returned unwrapped, with no sv.j.f.
        return component.provideRootDetector(serviceNowManager);
    }

    @Override
    public RootDetector get() {
        return provideChatService(component, sessionProvider.get());
    }
}
