package app.di2;

import javax.inject.Provider;
import app.core2.ServiceNowManager;
import dagger.internal.Factory;
import offline.OfflineActionController;

/**
 * Each get() resolves a ServiceNowManager and calls AppModule.provideOfflineActionController anew. There is no
 * caching, and the result does not pass through Preconditions.f.
 */
public final class StoreProvider implements Factory<OfflineActionController> {
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public StoreProvider(AppModule appModule, Provider<ServiceNowManager> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static StoreProvider create(AppModule appModule, Provider<ServiceNowManager> provider2) {
        return new StoreProvider(appModule, provider2);
    }

    public static OfflineActionController provideStore(AppModule appModule, ServiceNowManager sessionManager) {
        return appModule.provideOfflineActionController(sessionManager);
    }

    @Override
    public OfflineActionController get() {
        return provideStore(this.module, this.provider.get());
    }
}
