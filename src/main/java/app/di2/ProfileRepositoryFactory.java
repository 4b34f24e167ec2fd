/*
 * Supplies a ClientScriptRunner that the module builds from a ServiceNowManager. get() fetches a
 * ServiceNowManager from sessionProvider on every call and passes it to the static
 * provideProfileRepository, which callers may also call directly.
 */
package app.di2;

import app.veldavex.ClientScriptRunner;
import app.core2.ServiceNowManager;

public final class ProfileRepositoryFactory implements dagger.internal.Factory<ClientScriptRunner> {
    private final AppModule component;
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public ProfileRepositoryFactory(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.component = component;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only stores its arguments; no provider is called here.
     */
    public static ProfileRepositoryFactory create(AppModule component, javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new ProfileRepositoryFactory(component, sessionProvider);
    }

    /**
     * Whatever provideClientScriptRunner returns, null included, reaches the caller unchanged.
     */
    public static ClientScriptRunner provideProfileRepository(AppModule component, ServiceNowManager serviceNowManager) {
        // Returned without going through Preconditions.checkNotNullFromProvides.
        return component.provideClientScriptRunner(serviceNowManager);
    }

    @Override
    public ClientScriptRunner get() {
        return provideProfileRepository(component, sessionProvider.get());
    }
}
