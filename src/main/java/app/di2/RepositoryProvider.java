/*
 * Dagger factory supplying OfflinePreferences2 from AppModule.provideOfflinePreferences, which
 * receives a ServiceNowManager taken from an injected Provider.
 */
package app.di2;

import javax.inject.Provider;
import app.core2.ServiceNowManager;
import dagger.internal.Factory;
import offline.OfflinePreferences2;

/**
 * Each get() resolves a ServiceNowManager and calls AppModule.provideOfflinePreferences anew. Nothing is
 * cached here.
 */
public final class RepositoryProvider implements Factory<OfflinePreferences2> {
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public RepositoryProvider(AppModule appModule, Provider<ServiceNowManager> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static RepositoryProvider create(AppModule appModule, Provider<ServiceNowManager> provider2) {
        return new RepositoryProvider(appModule, provider2);
    }

    /**
     * Static entry point for callers that already hold a manager; the module's result, null
     * included, is returned without a check.
     */
    public static OfflinePreferences2 provideRepository(AppModule appModule, ServiceNowManager sessionManager) {
        return appModule.provideOfflinePreferences(sessionManager);
    }

    @Override
    public OfflinePreferences2 get() {
        // A failure in the ServiceNowManager Provider propagates before the module is reached.
        return provideRepository(this.module, this.provider.get());
    }
}
