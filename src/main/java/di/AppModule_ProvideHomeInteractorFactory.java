package di;

import feed.FeedCache;
import feed.FeedRepository;
import feed.FeedSorter;
import home.HomeInteractor;
import home.HomeState;

/**
 * Builds a HomeInteractor from a FeedRepository, a FeedCache, a FeedSorter and a HomeState.
 */
public final class AppModule_ProvideHomeInteractorFactory implements sv.e_2<HomeInteractor> {
    private final jx.a_2<FeedRepository> feedRepositoryProvider;
    private final jx.a_2<FeedCache> feedCacheProvider;
    private final jx.a_2<FeedSorter> feedSorterProvider;
    private final jx.a_2<HomeState> homeStateProvider;

    /**
     * Only stores the four providers. None of them is touched until get().
     */
    public AppModule_ProvideHomeInteractorFactory(jx.a_2<FeedRepository> feedRepositoryProvider,
            jx.a_2<FeedCache> feedCacheProvider, jx.a_2<FeedSorter> feedSorterProvider,
            jx.a_2<HomeState> homeStateProvider) {
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.feedCacheProvider = feedCacheProvider;
        this.feedSorterProvider = feedSorterProvider;
        this.homeStateProvider = homeStateProvider;
    }

    public static AppModule_ProvideHomeInteractorFactory create(jx.a_2<FeedRepository> feedRepositoryProvider,
            jx.a_2<FeedCache> feedCacheProvider, jx.a_2<FeedSorter> feedSorterProvider,
            jx.a_2<HomeState> homeStateProvider) {
        return new AppModule_ProvideHomeInteractorFactory(feedRepositoryProvider, feedCacheProvider,
                feedSorterProvider, homeStateProvider);
    }

    /**
     * Forwards the arguments in this exact order to AppModule.INSTANCE.provideHomeInteractor and
     * routes the result through sv.j.f.
     */
    public static HomeInteractor provideHomeInteractor(FeedRepository feedRepository, FeedCache feedCache,
            FeedSorter feedSorter, HomeState homeState) {
        return sv.j.f(AppModule.INSTANCE.provideHomeInteractor(feedRepository, feedCache, feedSorter, homeState));
    }

    /**
     * Resolves the repository, cache, sorter and state in that order on every call. Scoping of
     * each one is decided by its provider.
     */
    @Override
    public HomeInteractor get() {
        return provideHomeInteractor(feedRepositoryProvider.get(), feedCacheProvider.get(), feedSorterProvider.get(),
                homeStateProvider.get());
    }
}
