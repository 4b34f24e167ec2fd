package app.di3;

import app.mobile.SessionApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a SessionApi from an retrofit2.Retrofit through AppModule2.provideSessionApi.
 */
public final class RepositoryFactory2 implements Factory<SessionApi> {
    private final Provider<retrofit2.Retrofit> configProvider;

    public RepositoryFactory2(Provider<retrofit2.Retrofit> configProvider) {
        this.configProvider = configProvider;
    }

    public static RepositoryFactory2 create(Provider<retrofit2.Retrofit> configProvider) {
        return new RepositoryFactory2(configProvider);
    }

    /**
     * Static entry point. A null result from provideSessionApi is passed to
     * checkNotNullFromProvides rather than returned.
     */
    public static SessionApi provideRepository(retrofit2.Retrofit client) {
        return Preconditions.checkNotNullFromProvides(AppModule2.provideSessionApi(client));
    }

    /**
     * Fetches the retrofit2.Retrofit again on each call.
     */
    @Override
    public SessionApi get() {
        return provideRepository(configProvider.get());
    }
}
