/*
 * Dagger factory producing a FavoritesDao for FavoriteModel entries, backed by the
 * SharedPreferencesProvider it receives. Each get() pulls the preferences wrapper from its
 * provider and passes it to FavoritesCacheModule's persistent cache builder, and the static
 * methods offer the same path without an instance. FavoritesRepositoryFactory consumes this same
 * DAO type.
 */
package app.di2;

import app.storage.SharedPreferencesProvider;
import javax.inject.Provider;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import cache2.FavoritesDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDaoFactory implements Factory<FavoritesDao<FavoriteModel>> {
  private final Provider<SharedPreferencesProvider> preferencesProvider;

  public FavoritesDaoFactory(Provider<SharedPreferencesProvider> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FavoritesDao<FavoriteModel> get() {
    return provideFavoritesDao(preferencesProvider.get());
  }

  public static FavoritesDaoFactory create(
      Provider<SharedPreferencesProvider> preferencesProvider) {
    return new FavoritesDaoFactory(preferencesProvider);
  }

  /**
   * Takes an already resolved preferences wrapper, so callers holding one can build the DAO
   * without a Provider.
   */
  public static FavoritesDao<FavoriteModel> provideFavoritesDao(
      SharedPreferencesProvider preferences) {
    // Built by FavoritesCacheModule; a null DAO fails here.
    return Preconditions.checkNotNull(FavoritesCacheModule.Companion.createPersistentCache(preferences));
  }
}
