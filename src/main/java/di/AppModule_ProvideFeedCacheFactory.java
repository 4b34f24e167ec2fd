package di;

import feed.FeedCache;
import source.RemoteSource;

/**
 * Builds a FeedCache from a RemoteSource that is resolved on each get().
 */
public final class AppModule_ProvideFeedCacheFactory implements sv.e_2<FeedCache> {
    private final jx.a_2<RemoteSource> remoteSourceProvider;

    public AppModule_ProvideFeedCacheFactory(jx.a_2<RemoteSource> remoteSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static AppModule_ProvideFeedCacheFactory create(jx.a_2<RemoteSource> remoteSourceProvider) {
        return new AppModule_ProvideFeedCacheFactory(remoteSourceProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideFeedCache and routes the result through sv.j.f.
     */
    public static FeedCache provideFeedCache(RemoteSource remoteSource) {
        return sv.j.f(AppModule.INSTANCE.provideFeedCache(remoteSource));
    }

    @Override
    public FeedCache get() {
        return provideFeedCache(remoteSourceProvider.get());
    }
}
