/*
 * Supplies a FavoritesHelper of FavoriteModel by calling
 * FavoritesCacheModule.Companion.createPendingCache, and rejects null through
 * checkNotNullFromProvides. The factory has no dependencies, so create() hands out one shared
 * instance kept in a nested holder class, which loads on first use.
 */
package app.di2;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import cache2.FavoritesHelper;

public final class FavoritesProviderFactory implements dagger.internal.Factory<FavoritesHelper<FavoriteModel>> {
  @Override
  public FavoritesHelper<FavoriteModel> get() {
    return provideInstance();
  }

  public static FavoritesProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoritesHelper<FavoriteModel> provideInstance() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FavoritesCacheModule.Companion.createPendingCache());
  }

  private static final class InstanceHolder {
    private static final FavoritesProviderFactory INSTANCE = new FavoritesProviderFactory();
  }
}
