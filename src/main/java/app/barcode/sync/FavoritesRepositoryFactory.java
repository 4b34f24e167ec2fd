/*
 * Builds a FavoritesManager for Dagger. Each get() makes a new manager from the session, data
 * store and network dependencies, which are resolved at once, plus a lazy handle to the favorites
 * CacheManager. create wraps the four providers, and newInstance builds from ready values.
 */
package app.barcode.sync;

import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.storage.SharedPreferencesProvider;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;

import cache2.CacheManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class FavoritesRepositoryFactory implements Factory<FavoritesManager> {
  private final Provider<ServiceNowManager> sessionProvider;

  private final Provider<SharedPreferencesProvider> dataStoreProvider;

  private final Provider<PerformanceTraceRouter> networkProvider;

  /**
   * DoubleCheck.lazy in get() wraps this provider, so a failure to build the cache shows up at
   * first use, not when the manager is built.
   */
  private final Provider<CacheManager<FavoriteModel>> favoritesProvider;

  public FavoritesRepositoryFactory(Provider<ServiceNowManager> sessionProvider,
      Provider<SharedPreferencesProvider> dataStoreProvider,
      Provider<PerformanceTraceRouter> networkProvider,
      Provider<CacheManager<FavoriteModel>> favoritesProvider) {
    this.sessionProvider = sessionProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.networkProvider = networkProvider;
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public FavoritesManager get() {
    // The favorites repository is passed wrapped by DoubleCheck.lazy, so it is resolved only when
    // first used.
    return newInstance(sessionProvider.get(), dataStoreProvider.get(), networkProvider.get(), DoubleCheck.lazy(favoritesProvider));
  }

  public static FavoritesRepositoryFactory create(Provider<ServiceNowManager> sessionProvider,
      Provider<SharedPreferencesProvider> dataStoreProvider,
      Provider<PerformanceTraceRouter> networkProvider,
      Provider<CacheManager<FavoriteModel>> favoritesProvider) {
    return new FavoritesRepositoryFactory(sessionProvider, dataStoreProvider, networkProvider, favoritesProvider);
  }

  /**
   * The last argument must be a Lazy, which resolves the cache at most once and returns that same
   * instance afterwards.
   */
  public static FavoritesManager newInstance(ServiceNowManager session,
      SharedPreferencesProvider dataStore, PerformanceTraceRouter network,
      dagger.Lazy<CacheManager<FavoriteModel>> favorites) {
    return new FavoritesManager(session, dataStore, network, favorites);
  }
}
