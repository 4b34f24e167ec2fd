/*
 * Produces LaunchStartLocationHandler from the same two inputs as ItemFactory, a selection use
 * case and a RequiredPermissionsProvider. It calls
 * IndoorMapModule2.provideLaunchStartLocationPermissionUseCase instead, so the two factories
 * return different types.
 */
package app.factory2;

import app.indoormap.fentelin.LaunchStartLocationHandler;
import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import location.permission.RequiredPermissionsProvider;

public final class QueryFactory implements Factory<LaunchStartLocationHandler> {
  private final Provider<HandleLaunchStartLocationSelectionUseCase> contextProvider;

  private final Provider<RequiredPermissionsProvider> dataProvider;

  public QueryFactory(Provider<HandleLaunchStartLocationSelectionUseCase> contextProvider,
      Provider<RequiredPermissionsProvider> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public LaunchStartLocationHandler get() {
    // Each call resolves both providers, use case first, and asks the module for a new result.
    return provideQuery(contextProvider.get(), dataProvider.get());
  }

  public static QueryFactory create(
      Provider<HandleLaunchStartLocationSelectionUseCase> contextProvider,
      Provider<RequiredPermissionsProvider> dataProvider) {
    return new QueryFactory(contextProvider, dataProvider);
  }

  public static LaunchStartLocationHandler provideQuery(
      HandleLaunchStartLocationSelectionUseCase context, RequiredPermissionsProvider data) {
    // A null from the module throws here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideLaunchStartLocationPermissionUseCase(context, data));
  }
}
