/*
 * Static helper that gets a FloorAdapter from IndoorMapModule2 for an ApiService, throwing
 * NullPointerException if the module returns null.
 */
package app.factory2;

import bottomsheet.FloorAdapter;

import theming.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory2 {
   public static FloorAdapter provide(ApiService apiService) {
      return Preconditions.checkNotNull(IndoorMapModule2.INSTANCE.provideDirectionsAdapter(apiService));
   }
}
