package app.di2;

import javax.inject.Provider;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import favorites.FavoritesDao;
import favorites.FavoritesHelper;
import favorites.FavoritesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the favorites repository for FavoriteModel, built by the FavoritesModule singleton
 * rather than AppModule.
 */
public final class FavoritesRepositoryFactory implements Factory<FavoritesRepository<FavoriteModel>> {
  private final Provider<FavoritesDao<FavoriteModel>> daoProvider;

  private final Provider<FavoritesHelper<FavoriteModel>> helperProvider;

  public FavoritesRepositoryFactory(Provider<FavoritesDao<FavoriteModel>> daoProvider,
      Provider<FavoritesHelper<FavoriteModel>> helperProvider) {
    this.daoProvider = daoProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public FavoritesRepository<FavoriteModel> get() {
    // Both the DAO and helper are resolved from their providers on each call before the repository
    // is built.
    return provideFavorites(daoProvider.get(), helperProvider.get());
  }

  public static FavoritesRepositoryFactory create(
      Provider<FavoritesDao<FavoriteModel>> daoProvider,
      Provider<FavoritesHelper<FavoriteModel>> helperProvider) {
    return new FavoritesRepositoryFactory(daoProvider, helperProvider);
  }

  /**
   * Static so callers can build a repository from a DAO and helper they already hold, without a
   * factory instance.
   */
  public static FavoritesRepository<FavoriteModel> provideFavorites(
      FavoritesDao<FavoriteModel> dao, FavoritesHelper<FavoriteModel> helper) {
    // A null repository fails here with an exception.
    return Preconditions.checkNotNull(FavoritesModule.INSTANCE.provideFavoritesRepository(dao, helper));
  }
}
