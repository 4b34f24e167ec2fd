/*
 * Produces a StartLocationProviderHandler from a start-location selection use case and a
 * RequiredPermissionsProvider, via IndoorMapModule2.provideLaunchStartLocationPermissionHandler.
 * QueryFactory takes the same two inputs but returns LaunchStartLocationHandler from a different
 * module method. The use case has the type SearchFactory returns.
 */
package app.factory2;

import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase;
import app.indoormap.fentelin.StartLocationProviderHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import location.permission.RequiredPermissionsProvider;

public final class ItemFactory implements Factory<StartLocationProviderHandler> {
  private final Provider<HandleLaunchStartLocationSelectionUseCase> contextProvider;

  private final Provider<RequiredPermissionsProvider> dataProvider;

  public ItemFactory(Provider<HandleLaunchStartLocationSelectionUseCase> contextProvider,
      Provider<RequiredPermissionsProvider> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public StartLocationProviderHandler get() {
    // Both providers are resolved on every call, selection use case first, then the permissions
    // provider.
    return provideItem(contextProvider.get(), dataProvider.get());
  }

  public static ItemFactory create(
      Provider<HandleLaunchStartLocationSelectionUseCase> contextProvider,
      Provider<RequiredPermissionsProvider> dataProvider) {
    return new ItemFactory(contextProvider, dataProvider);
  }

  public static StartLocationProviderHandler provideItem(
      HandleLaunchStartLocationSelectionUseCase context, RequiredPermissionsProvider data) {
    // The module method provideLaunchStartLocationPermissionHandler builds the handler; a null
    // result throws.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideLaunchStartLocationPermissionHandler(context, data));
  }
}
