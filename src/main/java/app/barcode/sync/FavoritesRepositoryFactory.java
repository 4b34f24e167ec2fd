package app.barcode.sync;

import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.storage.SharedPreferencesProvider;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;

import favorites.FavoritesRepository;

import jx.a_2;

import sv.d;
import sv.e_2;

/**
 * Builds a FavoritesManager on each get().
 */
public final class FavoritesRepositoryFactory implements e_2<FavoritesManager> {
  private final a_2<ServiceNowManager> sessionProvider;

  private final a_2<SharedPreferencesProvider> dataStoreProvider;

  private final a_2<PerformanceTraceRouter> networkProvider;

  private final a_2<FavoritesRepository<FavoriteModel>> favoritesProvider;

  public FavoritesRepositoryFactory(a_2<ServiceNowManager> sessionProvider,
      a_2<SharedPreferencesProvider> dataStoreProvider,
      a_2<PerformanceTraceRouter> networkProvider,
      a_2<FavoritesRepository<FavoriteModel>> favoritesProvider) {
    this.sessionProvider = sessionProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.networkProvider = networkProvider;
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public FavoritesManager get() {
    // The favorites repository is passed wrapped by d.a, so it is resolved only when first used.
    return newInstance(sessionProvider.get(), dataStoreProvider.get(), networkProvider.get(), d.a(favoritesProvider));
  }

  public static FavoritesRepositoryFactory create(a_2<ServiceNowManager> sessionProvider,
      a_2<SharedPreferencesProvider> dataStoreProvider,
      a_2<PerformanceTraceRouter> networkProvider,
      a_2<FavoritesRepository<FavoriteModel>> favoritesProvider) {
    return new FavoritesRepositoryFactory(sessionProvider, dataStoreProvider, networkProvider, favoritesProvider);
  }

  public static FavoritesManager newInstance(ServiceNowManager session,
      SharedPreferencesProvider dataStore, PerformanceTraceRouter network,
      qv.a_2<FavoritesRepository<FavoriteModel>> favorites) {
    return new FavoritesManager(session, dataStore, network, favorites);
  }
}
