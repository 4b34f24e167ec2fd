package app.di3;

import app.mobile.SessionApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a SessionApi from an l50.t through AppModule2.resolveAuthTarget.
 */
public final class RepositoryFactory2 implements Factory<SessionApi> {
    private final Provider<l50.t> configProvider;

    public RepositoryFactory2(Provider<l50.t> configProvider) {
        this.configProvider = configProvider;
    }

    public static RepositoryFactory2 create(Provider<l50.t> configProvider) {
        return new RepositoryFactory2(configProvider);
    }

    /**
     * Static entry point. A null result from resolveAuthTarget is passed to
     * checkNotNullFromProvides rather than returned.
     */
    public static SessionApi provideRepository(l50.t client) {
        return Preconditions.checkNotNullFromProvides(AppModule2.resolveAuthTarget(client));
    }

    /**
     * Fetches the l50.t again on each call.
     */
    @Override
    public SessionApi get() {
        return provideRepository(configProvider.get());
    }
}
