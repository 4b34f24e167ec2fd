package app.di2;

import javax.inject.Provider;
import app.core2.ServerVersion;
import core.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() resolves a SessionManager and calls AppModule.provideJRepo again. Nothing is cached
 * in this factory.
 */
public final class SessionProvider implements Factory<ServerVersion> {
    private final AppModule module;
    private final Provider<SessionManager> provider;

    public SessionProvider(AppModule appModule, Provider<SessionManager> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static SessionProvider create(AppModule appModule, Provider<SessionManager> provider2) {
        return new SessionProvider(appModule, provider2);
    }

    /**
     * This is static, so it can be called without a factory instance.
     */
    public static ServerVersion provideSession(AppModule appModule, SessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(appModule.provideJRepo(sessionManager));
    }

    @Override
    public ServerVersion get() {
        return provideSession(this.module, this.provider.get());
    }
}
