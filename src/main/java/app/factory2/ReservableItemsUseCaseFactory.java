/*
 * Builds usecase.conversion.ReservableItemsUseCase from an SgvItemCache and an IndoorMapRepository
 * through IndoorMapModule.provideGetReservableItems.
 */
package app.factory2;

import app.indoormap.repository.IndoorMapRepository;
import sgv.cache.SgvItemCache;

public final class ReservableItemsUseCaseFactory implements dagger.internal.Factory<usecase.conversion.ReservableItemsUseCase> {
    /**
     * SgvItemCache is also an input of ViewModelFactory3, so the same cache type reaches both this
     * use case and the view factory.
     */
    private final javax.inject.Provider<SgvItemCache> cacheProvider;
    private final javax.inject.Provider<IndoorMapRepository> repositoryProvider;

    public ReservableItemsUseCaseFactory(javax.inject.Provider<SgvItemCache> cacheProvider, javax.inject.Provider<IndoorMapRepository> repositoryProvider) {
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ReservableItemsUseCaseFactory create(javax.inject.Provider<SgvItemCache> cacheProvider, javax.inject.Provider<IndoorMapRepository> repositoryProvider) {
        return new ReservableItemsUseCaseFactory(cacheProvider, repositoryProvider);
    }

    /**
     * Cache first, repository second: the same order the module method declares and get() uses.
     */
    public static usecase.conversion.ReservableItemsUseCase provideInstance(SgvItemCache cache, IndoorMapRepository repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule.INSTANCE.provideGetReservableItems(cache, repository));
    }

    @Override
    public usecase.conversion.ReservableItemsUseCase get() {
        // Both providers are read on each call, cache before repository. If the cache provider
        // throws, the repository is never requested.
        return provideInstance(cacheProvider.get(), repositoryProvider.get());
    }
}
