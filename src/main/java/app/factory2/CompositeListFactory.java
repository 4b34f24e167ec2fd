/*
 * Builds DirectionsViewModel from nine inputs via
 * IndoorMapModule2.provideRouteOverviewStateProvider. Several inputs have the types returned by
 * other factories in this package: AccessibilitySettings (CombinedServiceFactory),
 * CreateRouteOverviewStateUseCase (CompositeDataFactory) and MapEventHandler (ConfigFactory). Both
 * FentelinStateFactory types also appear, from CompositeFactory and ResourceServiceFactory. All
 * nine parameter types are distinct, so passing arguments in the wrong position fails to compile
 * rather than wiring the wrong object.
 */
package app.factory2;

import accessibility.AccessibilitySettings;
import app.indoormap.direction.IndicatorProvider;
import app.icons2.IconProvider;
import app.fentelin.FentelinStateFactory;
import app.fentelin.CreateRouteOverviewStateUseCase;
import app.fentelin2.FocusResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import map.logging.MapEventHandler;
import navigation.state.NavigationStateProvider;
import fentelin.directions.DirectionsViewModel;

public final class CompositeListFactory implements Factory<DirectionsViewModel> {
  /**
   * Holds AccessibilitySettings, which is passed first to the module method.
   */
  private final Provider<AccessibilitySettings> repositoryProvider;

  private final Provider<IndicatorProvider> viewProvider;

  /**
   * The fully qualified type selects FentelinStateFactory without an import, matching
   * CompositeFactory.
   */
  private final Provider<indoormap.fentelin.presentation.FentelinStateFactory> resourceProvider;

  private final Provider<NavigationStateProvider> helperProvider;

  /**
   * Holds the FocusResolver, which is passed fifth, after the navigation state.
   */
  private final Provider<FocusResolver> modelProvider;

  /**
   * Holds the route overview state use case, which is passed sixth.
   */
  private final Provider<CreateRouteOverviewStateUseCase> itemProvider;

  private final Provider<IconProvider> filterProvider;

  /**
   * Holds the MapEventHandler, which is passed eighth, just before the imported
   * FentelinStateFactory.
   */
  private final Provider<MapEventHandler> contextProvider;

  /**
   * Holds the imported app.fentelin.FentelinStateFactory, the type CompositeFactory returns.
   * resourceProvider holds the presentation-package type.
   */
  private final Provider<FentelinStateFactory> compositeProvider;

  public CompositeListFactory(Provider<AccessibilitySettings> repositoryProvider,
      Provider<IndicatorProvider> viewProvider,
      Provider<indoormap.fentelin.presentation.FentelinStateFactory> resourceProvider,
      Provider<NavigationStateProvider> helperProvider,
      Provider<FocusResolver> modelProvider,
      Provider<CreateRouteOverviewStateUseCase> itemProvider,
      Provider<IconProvider> filterProvider,
      Provider<MapEventHandler> contextProvider,
      Provider<FentelinStateFactory> compositeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
    this.resourceProvider = resourceProvider;
    this.helperProvider = helperProvider;
    this.modelProvider = modelProvider;
    this.itemProvider = itemProvider;
    this.filterProvider = filterProvider;
    this.contextProvider = contextProvider;
    this.compositeProvider = compositeProvider;
  }

  @Override
  public DirectionsViewModel get() {
    // Each call resolves all nine providers in field order, then builds a new result through the
    // module. Any provider that throws stops the call before the module runs.
    return provideCompositeList(repositoryProvider.get(), viewProvider.get(), resourceProvider.get(), helperProvider.get(), modelProvider.get(), itemProvider.get(), filterProvider.get(), contextProvider.get(), compositeProvider.get());
  }

  public static CompositeListFactory create(Provider<AccessibilitySettings> repositoryProvider,
      Provider<IndicatorProvider> viewProvider,
      Provider<indoormap.fentelin.presentation.FentelinStateFactory> resourceProvider,
      Provider<NavigationStateProvider> helperProvider,
      Provider<FocusResolver> modelProvider,
      Provider<CreateRouteOverviewStateUseCase> itemProvider,
      Provider<IconProvider> filterProvider,
      Provider<MapEventHandler> contextProvider,
      Provider<FentelinStateFactory> compositeProvider) {
    return new CompositeListFactory(repositoryProvider, viewProvider, resourceProvider, helperProvider, modelProvider, itemProvider, filterProvider, contextProvider, compositeProvider);
  }

  public static DirectionsViewModel provideCompositeList(AccessibilitySettings repository,
      IndicatorProvider view,
      indoormap.fentelin.presentation.FentelinStateFactory resource,
      NavigationStateProvider helper, FocusResolver model,
      CreateRouteOverviewStateUseCase item, IconProvider filter, MapEventHandler context,
      FentelinStateFactory composite) {
    // The arguments are forwarded unchanged, and a null from the module becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideRouteOverviewStateProvider(repository, view, resource, helper, model, item, filter, context, composite));
  }
}
