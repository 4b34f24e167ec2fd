/*
 * Builds a FeedRepository from a remote source and a local source. The factory keeps a provider
 * for each. get() resolves both and passes them to AppModule.INSTANCE.provideFeedRepository
 * through the static method, which adds the null check.
 */
package di;

import feed.FeedRepository;
import source.LocalSource;
import source.RemoteSource;

public final class AppModule_ProvideFeedRepositoryFactory implements dagger.internal.Factory<FeedRepository> {
    private final javax.inject.Provider<RemoteSource> remoteSourceProvider;
    private final javax.inject.Provider<LocalSource> localSourceProvider;

    /**
     * Stores the providers only; nothing is resolved until get().
     */
    public AppModule_ProvideFeedRepositoryFactory(javax.inject.Provider<RemoteSource> remoteSourceProvider,
            javax.inject.Provider<LocalSource> localSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
        this.localSourceProvider = localSourceProvider;
    }

    public static AppModule_ProvideFeedRepositoryFactory create(javax.inject.Provider<RemoteSource> remoteSourceProvider,
            javax.inject.Provider<LocalSource> localSourceProvider) {
        return new AppModule_ProvideFeedRepositoryFactory(remoteSourceProvider, localSourceProvider);
    }

    /**
     * The remote source comes first and the local source second, matching
     * AppModule.INSTANCE.provideFeedRepository. The result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static FeedRepository provideFeedRepository(RemoteSource remoteSource, LocalSource localSource) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeedRepository(remoteSource, localSource));
    }

    @Override
    public FeedRepository get() {
        // Java evaluates arguments left to right, so the remote provider is called before the
        // local one; if the remote provider throws, the local source is never requested.
        return provideFeedRepository(remoteSourceProvider.get(), localSourceProvider.get());
    }
}
