package app.di2;

import javax.inject.Provider;
import core.SessionManager;
import dagger.internal.Factory;
import offline.OfflineActionController;

/**
 * Each get() resolves a SessionManager and calls AppModule.provideChangeRepo anew. There is no
 * caching, and the result does not pass through Preconditions.f.
 */
public final class StoreProvider implements Factory<OfflineActionController> {
    private final AppModule module;
    private final Provider<SessionManager> provider;

    public StoreProvider(AppModule appModule, Provider<SessionManager> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static StoreProvider create(AppModule appModule, Provider<SessionManager> provider2) {
        return new StoreProvider(appModule, provider2);
    }

    public static OfflineActionController provideStore(AppModule appModule, SessionManager sessionManager) {
        return appModule.provideChangeRepo(sessionManager);
    }

    @Override
    public OfflineActionController get() {
        return provideStore(this.module, this.provider.get());
    }
}
