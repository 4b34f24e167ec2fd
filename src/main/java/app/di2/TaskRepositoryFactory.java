package app.di2;

import app.core2.ServiceNowManager;
import app.push2.PushRepository;

/**
 * Supplies the push repository built from the session manager.
 */
public final class TaskRepositoryFactory implements sv.e_2<PushRepository> {
    private final AppModule component;
    private final jx.a_2<ServiceNowManager> sessionProvider;

    public TaskRepositoryFactory(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    public static TaskRepositoryFactory create(AppModule component, jx.a_2<ServiceNowManager> sessionProvider) {
        return new TaskRepositoryFactory(component, sessionProvider);
    }

    public static PushRepository provideTaskRepository(AppModule component, ServiceNowManager serviceNowManager) {
        // Returned directly, with no sv.j.f.
        return component.providePushRepository(serviceNowManager);
    }

    @Override
    public PushRepository get() {
        return provideTaskRepository(component, sessionProvider.get());
    }
}
