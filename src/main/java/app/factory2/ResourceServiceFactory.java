/*
 * Produces the presentation-package FentelinStateFactory via
 * IndoorMapModule2.provideBottomSheetUiStateFactory. The inputs are Android Resources, a
 * PreferencesStore, a DirectionUiModelMapper and a TravelTimeFormatter. This output type is an
 * input to CompositeDataFactory, CompositeFactory and CompositeListFactory. SettingsFactory also
 * takes DirectionUiModelMapper.
 */
package app.factory2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import indoormap.traveltime.TravelTimeFormatter;
import indoormap.fentelin.presentation.FentelinStateFactory;
import javax.inject.Provider;
import bitmap.PreferencesStore;
import fentelin.direction.DirectionUiModelMapper;

/**
 * Dagger factory for FentelinStateFactory, built from resources, preferences, a direction mapper
 * and a travel time formatter.
 */
public final class ResourceServiceFactory implements Factory<FentelinStateFactory> {
  /**
   * Holds Android Resources, which are passed first to the module.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<PreferencesStore> serviceProvider;

  private final Provider<DirectionUiModelMapper> helperProvider;

  private final Provider<TravelTimeFormatter> configProvider;

  public ResourceServiceFactory(Provider<Resources> resourcesProvider,
      Provider<PreferencesStore> serviceProvider, Provider<DirectionUiModelMapper> helperProvider,
      Provider<TravelTimeFormatter> configProvider) {
    this.resourcesProvider = resourcesProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FentelinStateFactory get() {
    // The four providers are resolved in module parameter order on every call.
    return provideResourceService(resourcesProvider.get(), serviceProvider.get(), helperProvider.get(), configProvider.get());
  }

  public static ResourceServiceFactory create(Provider<Resources> resourcesProvider,
      Provider<PreferencesStore> serviceProvider, Provider<DirectionUiModelMapper> helperProvider,
      Provider<TravelTimeFormatter> configProvider) {
    return new ResourceServiceFactory(resourcesProvider, serviceProvider, helperProvider, configProvider);
  }

  public static FentelinStateFactory provideResourceService(Resources resources,
      PreferencesStore service, DirectionUiModelMapper helper, TravelTimeFormatter config) {
    // A null from provideBottomSheetUiStateFactory becomes an exception here.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideBottomSheetUiStateFactory(resources, service, helper, config));
  }
}
