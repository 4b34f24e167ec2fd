/*
 * The module method that builds the result is provideHandleShowStartLocationSelectionUseCase. The
 * output type is the contextProvider input of both ItemFactory and QueryFactory.
 */
package app.factory2;

import app.indoormap.usecase.FentelinTemplateProvider;
import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import map.logging.MapEventHandler;

/**
 * Dagger factory for HandleLaunchStartLocationSelectionUseCase, built from the map event handler
 * and the fentelin template provider.
 */
public final class SearchFactory implements Factory<HandleLaunchStartLocationSelectionUseCase> {
  private final Provider<MapEventHandler> contextProvider;

  private final Provider<FentelinTemplateProvider> dataProvider;

  public SearchFactory(Provider<MapEventHandler> contextProvider,
      Provider<FentelinTemplateProvider> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public HandleLaunchStartLocationSelectionUseCase get() {
    // The event handler is resolved before the template provider on each call.
    return provideSearch(contextProvider.get(), dataProvider.get());
  }

  public static SearchFactory create(Provider<MapEventHandler> contextProvider,
      Provider<FentelinTemplateProvider> dataProvider) {
    return new SearchFactory(contextProvider, dataProvider);
  }

  public static HandleLaunchStartLocationSelectionUseCase provideSearch(MapEventHandler context,
      FentelinTemplateProvider data) {
    // Both arguments go straight to the module, and a null result throws.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideHandleShowStartLocationSelectionUseCase(context, data));
  }
}
