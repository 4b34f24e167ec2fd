/*
 * Dagger factory for a ServerVersion that AppModule.provideServerVersion derives from a
 * ServiceNowManager supplied by an injected Provider.
 */
package app.di2;

import javax.inject.Provider;
import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() resolves a ServiceNowManager and calls AppModule.provideServerVersion again. Nothing is cached
 * in this factory.
 */
public final class SessionProvider implements Factory<ServerVersion> {
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public SessionProvider(AppModule appModule, Provider<ServiceNowManager> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static SessionProvider create(AppModule appModule, Provider<ServiceNowManager> provider2) {
        return new SessionProvider(appModule, provider2);
    }

    public static ServerVersion provideSession(AppModule appModule, ServiceNowManager sessionManager) {
        // Unlike the analytics factories, a null ServerVersion is rejected here with a
        // NullPointerException, so injected values are never null.
        return Preconditions.checkNotNullFromProvides(appModule.provideServerVersion(sessionManager));
    }

    @Override
    public ServerVersion get() {
        // The manager is resolved first; provideSession can also be called directly when one is at
        // hand.
        return provideSession(this.module, this.provider.get());
    }
}
