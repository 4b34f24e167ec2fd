/*
 * Dagger factory that assembles a CacheManager for FavoriteModel from two dependencies: a
 * FavoritesDao for storage and a FavoritesHelper. get() resolves both providers and passes them to
 * FavoritesCacheModule.createFavoritesStore, while the static create and provideFavorites methods
 * expose construction and direct provisioning.
 */
package app.di2;

import javax.inject.Provider;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import cache2.CacheManager;
import cache2.FavoritesDao;
import cache2.FavoritesHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesRepositoryFactory implements Factory<CacheManager<FavoriteModel>> {
  private final Provider<FavoritesDao<FavoriteModel>> daoProvider;

  private final Provider<FavoritesHelper<FavoriteModel>> helperProvider;

  public FavoritesRepositoryFactory(Provider<FavoritesDao<FavoriteModel>> daoProvider,
      Provider<FavoritesHelper<FavoriteModel>> helperProvider) {
    this.daoProvider = daoProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public CacheManager<FavoriteModel> get() {
    // Java evaluates arguments left to right, so the DAO provider is resolved before the helper
    // provider.
    return provideFavorites(daoProvider.get(), helperProvider.get());
  }

  public static FavoritesRepositoryFactory create(
      Provider<FavoritesDao<FavoriteModel>> daoProvider,
      Provider<FavoritesHelper<FavoriteModel>> helperProvider) {
    return new FavoritesRepositoryFactory(daoProvider, helperProvider);
  }

  public static CacheManager<FavoriteModel> provideFavorites(
      FavoritesDao<FavoriteModel> dao, FavoritesHelper<FavoriteModel> helper) {
    // A null store from createFavoritesStore throws a NullPointerException here, so injected
    // CacheManager references are non-null.
    return Preconditions.checkNotNull(FavoritesCacheModule.Companion.createFavoritesStore(dao, helper));
  }
}
