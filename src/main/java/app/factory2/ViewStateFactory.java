/*
 * The map state input has the type LargeServiceFactory returns, and the output is the state input
 * of DocumentViewModelFactory. get resolves both providers and delegates to the static method,
 * which rejects a null result.
 */
package app.factory2;

import app.indoormap.state2.MapStateProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import indoormap.view.MapViewProvider;
import javax.inject.Provider;
import reservation.usecases.CreateReservationsMapControllerUseCase;

/**
 * Dagger factory for CreateReservationsMapControllerUseCase, built from the map view provider and the map state provider.
 */
public final class ViewStateFactory implements Factory<CreateReservationsMapControllerUseCase> {
  private final Provider<MapViewProvider> configProvider;

  private final Provider<MapStateProvider> stateProvider;

  public ViewStateFactory(Provider<MapViewProvider> configProvider,
      Provider<MapStateProvider> stateProvider) {
    this.configProvider = configProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CreateReservationsMapControllerUseCase get() {
    // The map view provider is resolved before the map state provider, the module's parameter
    // order.
    return provideViewState(configProvider.get(), stateProvider.get());
  }

  public static ViewStateFactory create(Provider<MapViewProvider> configProvider,
      Provider<MapStateProvider> stateProvider) {
    return new ViewStateFactory(configProvider, stateProvider);
  }

  public static CreateReservationsMapControllerUseCase provideViewState(MapViewProvider config,
      MapStateProvider state) {
    // A null from provideReservationsMapController throws here.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideReservationsMapController(config, state));
  }
}
