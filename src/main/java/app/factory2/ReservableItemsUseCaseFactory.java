package app.factory2;

import app.indoormap.repository.IndoorMapRepository;
import sgv.cache.SgvItemCache;

/**
 * Factory for ReservableItemsUseCase, built from the item cache and the indoor map repository.
 */
public final class ReservableItemsUseCaseFactory implements sv.Factory<usecase.conversion.ReservableItemsUseCase> {
    private final jx.Provider<SgvItemCache> cacheProvider;
    private final jx.Provider<IndoorMapRepository> repositoryProvider;

    public ReservableItemsUseCaseFactory(jx.Provider<SgvItemCache> cacheProvider, jx.Provider<IndoorMapRepository> repositoryProvider) {
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ReservableItemsUseCaseFactory create(jx.Provider<SgvItemCache> cacheProvider, jx.Provider<IndoorMapRepository> repositoryProvider) {
        return new ReservableItemsUseCaseFactory(cacheProvider, repositoryProvider);
    }

    /**
     * The cache comes first and the repository second, matching provideReservableItemsUseCase.
     */
    public static usecase.conversion.ReservableItemsUseCase provideInstance(SgvItemCache cache, IndoorMapRepository repository) {
        return sv.Preconditions.f(app.factory2.RepositoryModule.instance.provideReservableItemsUseCase(cache, repository));
    }

    @Override
    public usecase.conversion.ReservableItemsUseCase get() {
        // The cache is resolved before the repository on every call. A new use case is built each
        // time.
        return provideInstance(cacheProvider.get(), repositoryProvider.get());
    }
}
