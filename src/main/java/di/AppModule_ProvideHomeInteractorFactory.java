/*
 * Assembles a HomeInteractor from four collaborators: a FeedRepository, a FeedCache, a FeedSorter
 * and a HomeState. The factory keeps one provider for each and resolves all four on every get().
 * It then forwards them to AppModule.INSTANCE.provideHomeInteractor through the static method,
 * which applies the null check. No built object is kept between calls.
 */
package di;

import feed.FeedCache;
import feed.FeedRepository;
import feed.FeedSorter;
import home.HomeInteractor;
import home.HomeState;

public final class AppModule_ProvideHomeInteractorFactory implements dagger.internal.Factory<HomeInteractor> {
    /**
     * These hold providers, not values: each is read inside get(), so constructing the factory
     * triggers none of them.
     */
    private final javax.inject.Provider<FeedRepository> feedRepositoryProvider;
    private final javax.inject.Provider<FeedCache> feedCacheProvider;
    private final javax.inject.Provider<FeedSorter> feedSorterProvider;
    private final javax.inject.Provider<HomeState> homeStateProvider;

    public AppModule_ProvideHomeInteractorFactory(javax.inject.Provider<FeedRepository> feedRepositoryProvider,
            javax.inject.Provider<FeedCache> feedCacheProvider, javax.inject.Provider<FeedSorter> feedSorterProvider,
            javax.inject.Provider<HomeState> homeStateProvider) {
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.feedCacheProvider = feedCacheProvider;
        this.feedSorterProvider = feedSorterProvider;
        this.homeStateProvider = homeStateProvider;
    }

    /**
     * Same effect as the constructor; no provider is called here.
     */
    public static AppModule_ProvideHomeInteractorFactory create(javax.inject.Provider<FeedRepository> feedRepositoryProvider,
            javax.inject.Provider<FeedCache> feedCacheProvider, javax.inject.Provider<FeedSorter> feedSorterProvider,
            javax.inject.Provider<HomeState> homeStateProvider) {
        return new AppModule_ProvideHomeInteractorFactory(feedRepositoryProvider, feedCacheProvider,
                feedSorterProvider, homeStateProvider);
    }

    /**
     * Forwards the arguments in this exact order to AppModule.INSTANCE.provideHomeInteractor and
     * routes the result through Preconditions.checkNotNullFromProvides.
     */
    public static HomeInteractor provideHomeInteractor(FeedRepository feedRepository, FeedCache feedCache,
            FeedSorter feedSorter, HomeState homeState) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHomeInteractor(feedRepository, feedCache, feedSorter, homeState));
    }

    @Override
    public HomeInteractor get() {
        // Evaluated left to right: repository, cache, sorter, then state. An exception from an
        // earlier provider stops the later ones from being called, and no interactor is built.
        return provideHomeInteractor(feedRepositoryProvider.get(), feedCacheProvider.get(), feedSorterProvider.get(),
                homeStateProvider.get());
    }
}
