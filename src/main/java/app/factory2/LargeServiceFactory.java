/*
 * Builds MapStateProvider from fourteen inputs via IndoorMapModule.provideIndoorMapPresenter.
 * Unlike most factories in this package it goes through IndoorMapModule, not IndoorMapModule2.
 * Several inputs have the types returned by other factories in this package. OverviewController
 * comes from BackgroundFactory, MapEventHandler from ConfigFactory, and IndoorMapStateResolver
 * from ServiceFactory2. The output type is the state input of ViewStateFactory. The fourteen
 * parameter types are all distinct, so a positional mix-up in get or provideLargeService would not
 * compile.
 */
package app.factory2;

import app.config.ConfigSource;
import app.icons2.IconProvider;
import app.indoor.LocationProvider;
import app.indoormap.state.IndoorMapStateResolver;
import app.indoormap.state2.MapStateProvider;
import app.indoormap.style.ColorSource;
import app.indoormap.style.IndoorMapStyleBuilder;
import app.indoormap.usecase.TransformServiceNowMapReadyStateUseCase;
import app.indoormap.fentelin.FentelinLocationFocusUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import indoormap.image.ImageLoader2;
import indoorlocation.IndoorLocationManager;
import javax.inject.Provider;
import map.logging.MapEventHandler;
import reservation.parse.InputValueConverter;
import usecase.conversion.ReservableItemsUseCase;
import fentelin.OverviewController;

public final class LargeServiceFactory implements Factory<MapStateProvider> {
  /**
   * Holds the reservable items use case, which is passed first.
   */
  private final Provider<ReservableItemsUseCase> serviceProvider;

  private final Provider<ColorSource> settingsProvider;

  /**
   * Holds the style builder, which is passed third, after the ColorSource.
   */
  private final Provider<IndoorMapStyleBuilder> helperProvider;

  private final Provider<IconProvider> clientProvider;

  private final Provider<ImageLoader2> cacheProvider;

  private final Provider<MapEventHandler> contextProvider;

  /**
   * Holds app.config.ConfigSource, not the app.accessibility.ConfigSource that
   * CombinedServiceFactory takes.
   */
  private final Provider<ConfigSource> loaderProvider;

  private final Provider<InputValueConverter> authProvider;

  /**
   * Holds the OverviewController, which is passed ninth; BackgroundFactory returns this type.
   */
  private final Provider<OverviewController> resourceProvider;

  /**
   * Holds the IndoorLocationManager, which is passed tenth. It is separate from the
   * LocationProvider passed eleventh.
   */
  private final Provider<IndoorLocationManager> storeProvider;

  private final Provider<LocationProvider> configProvider;

  /**
   * Holds the map-ready state use case, which is passed twelfth.
   */
  private final Provider<TransformServiceNowMapReadyStateUseCase> dispatcherProvider;

  /**
   * Holds the FentelinLocationFocusUseCase, which is passed thirteenth.
   */
  private final Provider<FentelinLocationFocusUseCase> handlerProvider;

  /**
   * Holds the IndoorMapStateResolver, which is passed last; ServiceFactory2 returns this type.
   */
  private final Provider<IndoorMapStateResolver> repositoryProvider;

  public LargeServiceFactory(Provider<ReservableItemsUseCase> serviceProvider,
      Provider<ColorSource> settingsProvider, Provider<IndoorMapStyleBuilder> helperProvider,
      Provider<IconProvider> clientProvider, Provider<ImageLoader2> cacheProvider,
      Provider<MapEventHandler> contextProvider, Provider<ConfigSource> loaderProvider,
      Provider<InputValueConverter> authProvider,
      Provider<OverviewController> resourceProvider,
      Provider<IndoorLocationManager> storeProvider, Provider<LocationProvider> configProvider,
      Provider<TransformServiceNowMapReadyStateUseCase> dispatcherProvider,
      Provider<FentelinLocationFocusUseCase> handlerProvider,
      Provider<IndoorMapStateResolver> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
    this.helperProvider = helperProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
    this.loaderProvider = loaderProvider;
    this.authProvider = authProvider;
    this.resourceProvider = resourceProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.handlerProvider = handlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MapStateProvider get() {
    // All fourteen providers are resolved in declaration order on every call. The presenter is
    // rebuilt each time by the module.
    return provideLargeService(serviceProvider.get(), settingsProvider.get(), helperProvider.get(), clientProvider.get(), cacheProvider.get(), contextProvider.get(), loaderProvider.get(), authProvider.get(), resourceProvider.get(), storeProvider.get(), configProvider.get(), dispatcherProvider.get(), handlerProvider.get(), repositoryProvider.get());
  }

  public static LargeServiceFactory create(Provider<ReservableItemsUseCase> serviceProvider,
      Provider<ColorSource> settingsProvider, Provider<IndoorMapStyleBuilder> helperProvider,
      Provider<IconProvider> clientProvider, Provider<ImageLoader2> cacheProvider,
      Provider<MapEventHandler> contextProvider, Provider<ConfigSource> loaderProvider,
      Provider<InputValueConverter> authProvider,
      Provider<OverviewController> resourceProvider,
      Provider<IndoorLocationManager> storeProvider, Provider<LocationProvider> configProvider,
      Provider<TransformServiceNowMapReadyStateUseCase> dispatcherProvider,
      Provider<FentelinLocationFocusUseCase> handlerProvider,
      Provider<IndoorMapStateResolver> repositoryProvider) {
    // The arguments are in constructor order; create is the static entry point for the generated
    // component.
    return new LargeServiceFactory(serviceProvider, settingsProvider, helperProvider, clientProvider, cacheProvider, contextProvider, loaderProvider, authProvider, resourceProvider, storeProvider, configProvider, dispatcherProvider, handlerProvider, repositoryProvider);
  }

  public static MapStateProvider provideLargeService(ReservableItemsUseCase service,
      ColorSource settings, IndoorMapStyleBuilder helper, IconProvider client,
      ImageLoader2 cache, MapEventHandler context, ConfigSource loader, InputValueConverter auth,
      OverviewController resource, IndoorLocationManager store, LocationProvider config,
      TransformServiceNowMapReadyStateUseCase dispatcher,
      FentelinLocationFocusUseCase handler, IndoorMapStateResolver repository) {
    // A null from provideIndoorMapPresenter becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapPresenter(service, settings, helper, client, cache, context, loader, auth, resource, store, config, dispatcher, handler, repository));
  }
}
