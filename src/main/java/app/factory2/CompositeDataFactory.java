/*
 * Produces CreateRouteOverviewStateUseCase by resolving four inputs and delegating to
 * IndoorMapModule2.provideCreateRouteOverviewStateUseCase. Its FentelinStateFactory input is the
 * indoormap.fentelin.presentation type, the one ResourceServiceFactory returns. It is not the
 * app.fentelin type of the same simple name that CompositeFactory returns. The output type is one
 * of the nine inputs of CompositeListFactory.
 */
package app.factory2;

import app.indoormap.direction.IndicatorProvider;
import app.bravimex.FentelinBraviMex;
import app.fentelin.CreateRouteOverviewStateUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import indoormap.fentelin.presentation.FentelinStateFactory;
import javax.inject.Provider;
import navigation.state.NavigationStateProvider;

/**
 * Dagger factory for CreateRouteOverviewStateUseCase, combining the indicator, fentelin state,
 * navigation state and analytics.
 */
public final class CompositeDataFactory implements Factory<CreateRouteOverviewStateUseCase> {
  private final Provider<IndicatorProvider> viewProvider;

  /**
   * Because of the import, the simple name here means the presentation-package
   * FentelinStateFactory.
   */
  private final Provider<FentelinStateFactory> settingsProvider;

  private final Provider<NavigationStateProvider> helperProvider;

  private final Provider<FentelinBraviMex> storeProvider;

  public CompositeDataFactory(Provider<IndicatorProvider> viewProvider,
      Provider<FentelinStateFactory> settingsProvider,
      Provider<NavigationStateProvider> helperProvider,
      Provider<FentelinBraviMex> storeProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
    this.helperProvider = helperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CreateRouteOverviewStateUseCase get() {
    // All four providers are resolved in field order on each call. The module is invoked again
    // every time, so this factory holds no built instance.
    return provideCompositeData(viewProvider.get(), settingsProvider.get(), helperProvider.get(), storeProvider.get());
  }

  public static CompositeDataFactory create(Provider<IndicatorProvider> viewProvider,
      Provider<FentelinStateFactory> settingsProvider,
      Provider<NavigationStateProvider> helperProvider,
      Provider<FentelinBraviMex> storeProvider) {
    return new CompositeDataFactory(viewProvider, settingsProvider, helperProvider, storeProvider);
  }

  public static CreateRouteOverviewStateUseCase provideCompositeData(IndicatorProvider view,
      FentelinStateFactory settings, NavigationStateProvider helper,
      FentelinBraviMex store) {
    // checkNotNullFromProvides raises a NullPointerException here when the module returns null, so
    // the failure surfaces at construction rather than at a later use site.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideCreateRouteOverviewStateUseCase(view, settings, helper, store));
  }
}
