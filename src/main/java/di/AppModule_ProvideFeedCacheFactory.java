/*
 * Produces a FeedCache from a RemoteSource. get() resolves the source through its provider and
 * passes it to AppModule.INSTANCE.provideFeedCache; no instance is kept between calls.
 */
package di;

import feed.FeedCache;
import source.RemoteSource;

public final class AppModule_ProvideFeedCacheFactory implements dagger.internal.Factory<FeedCache> {
    private final javax.inject.Provider<RemoteSource> remoteSourceProvider;

    public AppModule_ProvideFeedCacheFactory(javax.inject.Provider<RemoteSource> remoteSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static AppModule_ProvideFeedCacheFactory create(javax.inject.Provider<RemoteSource> remoteSourceProvider) {
        return new AppModule_ProvideFeedCacheFactory(remoteSourceProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideFeedCache and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static FeedCache provideFeedCache(RemoteSource remoteSource) {
        // A null FeedCache from the module surfaces here as a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeedCache(remoteSource));
    }

    @Override
    public FeedCache get() {
        // The RemoteSource is fetched afresh on each call; whether it is the same object each time
        // depends on how that provider is bound.
        return provideFeedCache(remoteSourceProvider.get());
    }
}
