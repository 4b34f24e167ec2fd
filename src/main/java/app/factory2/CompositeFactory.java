/*
 * Supplies app.fentelin.FentelinStateFactory through
 * IndoorMapModule2.provideCreateNavigationUiStateUseCase. It takes four inputs: an indicator, a
 * NavigationDataUiMapper, the presentation-package FentelinStateFactory and navigation state. Two
 * types share the simple name FentelinStateFactory here. The imported one is the output, and the
 * input one is spelled out in full everywhere it appears. The mapper and presentation inputs have
 * the types that SettingsFactory and ResourceServiceFactory return.
 */
package app.factory2;

import app.indoormap.direction.IndicatorProvider;
import app.navigation4.NavigationDataUiMapper;
import app.fentelin.FentelinStateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import navigation.state.NavigationStateProvider;

/**
 * Dagger factory for FentelinStateFactory, combining the indicator, navigation mapper,
 * fentelin state factory and navigation state.
 */
public final class CompositeFactory implements Factory<FentelinStateFactory> {
  private final Provider<IndicatorProvider> viewProvider;

  /**
   * Holds the NavigationDataUiMapper, which is passed second to the module method.
   */
  private final Provider<NavigationDataUiMapper> settingsProvider;

  /**
   * The fully qualified name makes clear which FentelinStateFactory is meant without importing
   * it.
   */
  private final Provider<indoormap.fentelin.presentation.FentelinStateFactory> resourceProvider;

  /**
   * Holds the NavigationStateProvider, which is passed last. CompositeDataFactory and
   * CompositeListFactory take the same type.
   */
  private final Provider<NavigationStateProvider> helperProvider;

  public CompositeFactory(Provider<IndicatorProvider> viewProvider,
      Provider<NavigationDataUiMapper> settingsProvider,
      Provider<indoormap.fentelin.presentation.FentelinStateFactory> resourceProvider,
      Provider<NavigationStateProvider> helperProvider) {
    this.viewProvider = viewProvider;
    this.settingsProvider = settingsProvider;
    this.resourceProvider = resourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public FentelinStateFactory get() {
    // The four providers are resolved in the module parameter order: view, mapper, presentation
    // factory, navigation state.
    return provideComposite(viewProvider.get(), settingsProvider.get(), resourceProvider.get(), helperProvider.get());
  }

  public static CompositeFactory create(Provider<IndicatorProvider> viewProvider,
      Provider<NavigationDataUiMapper> settingsProvider,
      Provider<indoormap.fentelin.presentation.FentelinStateFactory> resourceProvider,
      Provider<NavigationStateProvider> helperProvider) {
    return new CompositeFactory(viewProvider, settingsProvider, resourceProvider, helperProvider);
  }

  public static FentelinStateFactory provideComposite(IndicatorProvider view,
      NavigationDataUiMapper settings,
      indoormap.fentelin.presentation.FentelinStateFactory resource,
      NavigationStateProvider helper) {
    // This method only forwards the arguments and adds the null check; the module method decides
    // what object is built.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideCreateNavigationUiStateUseCase(view, settings, resource, helper));
  }
}
