/*
 * Builds ReservationFlow from thirteen inputs through
 * IndoorMapModule2.provideIndoorMapReservationWrapper. Four inputs have types returned elsewhere
 * in this package. IndoorMapReservationViewFactory comes from DocumentViewModelFactory,
 * ReservationScreenFactory from DefaultReservationFactory, ParameterCustomMapFragmentProvider from
 * DefaultSessionFactory, and ParameterPresenterFactory from DefaultParameterPresenterFactory. The
 * thirteen parameter types are distinct, so argument order is enforced by the compiler.
 */
package app.factory2;

import androidx.lifecycle.LiveData;
import app.zalbebex.MapEventListenerFactory;
import app.zalbebex.MapPresenterFactory;
import app.zalbebex.ParameterCustomMapFragmentProvider;
import app.indoormap.usecase.CustomMapReservationUseCase;
import app.parameter2.ParameterPresenterFactory;
import app.state.ThemeColors;
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationScreenFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import indoormap.reservation.IndoorMapBindingFactory;
import indoormap.reservation.ReservationFlow;
import indoormap.reservation.ReservationViewRenderer;
import javax.inject.Provider;
import map.provider.MapProviderResolver;
import reservation.ui.IndoorMapReservationViewFactory;
import reservation.ui.ReservationDataFactory;
import ui.map.DispatcherProvider;

public final class ReservationViewModelFactory implements Factory<ReservationFlow> {
  /**
   * Holds the MapEventListenerFactory, which is passed first.
   */
  private final Provider<MapEventListenerFactory> stateProvider;

  /**
   * Holds the MapPresenterFactory, which is passed second.
   */
  private final Provider<MapPresenterFactory> dataProvider;

  /**
   * Holds the IndoorMapReservationViewFactory, which is passed third; DocumentViewModelFactory
   * returns this type.
   */
  private final Provider<IndoorMapReservationViewFactory> repositoryProvider;

  private final Provider<ReservationScreenFactory> reservationProvider;

  private final Provider<ParameterCustomMapFragmentProvider> sessionProvider;

  /**
   * Holds the ReservationDataFactory, which is passed sixth; DocumentViewModelFactory also takes
   * this type.
   */
  private final Provider<ReservationDataFactory> userProvider;

  private final Provider<ParameterPresenterFactory> mapProvider;

  /**
   * Holds the ReservationViewRenderer, which is passed eighth.
   */
  private final Provider<ReservationViewRenderer> selectorProvider;

  /**
   * Holds the DispatcherProvider, which is passed ninth, just before the theme LiveData.
   */
  private final Provider<DispatcherProvider> eventProvider;

  /**
   * The LiveData holder itself is passed on; this factory does not read its value.
   */
  private final Provider<LiveData<ThemeColors>> liveDataProvider;

  /**
   * Holds the MapProviderResolver, which is passed eleventh.
   */
  private final Provider<MapProviderResolver> handlerProvider;

  /**
   * Holds the custom map reservation use case, which is passed twelfth.
   */
  private final Provider<CustomMapReservationUseCase> callbackProvider;

  /**
   * Holds the IndoorMapBindingFactory, which is passed last.
   */
  private final Provider<IndoorMapBindingFactory> factoryProvider;

  public ReservationViewModelFactory(Provider<MapEventListenerFactory> stateProvider,
      Provider<MapPresenterFactory> dataProvider,
      Provider<IndoorMapReservationViewFactory> repositoryProvider,
      Provider<ReservationScreenFactory> reservationProvider,
      Provider<ParameterCustomMapFragmentProvider> sessionProvider,
      Provider<ReservationDataFactory> userProvider,
      Provider<ParameterPresenterFactory> mapProvider,
      Provider<ReservationViewRenderer> selectorProvider,
      Provider<DispatcherProvider> eventProvider,
      Provider<LiveData<ThemeColors>> liveDataProvider,
      Provider<MapProviderResolver> handlerProvider,
      Provider<CustomMapReservationUseCase> callbackProvider,
      Provider<IndoorMapBindingFactory> factoryProvider) {
    this.stateProvider = stateProvider;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.reservationProvider = reservationProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.mapProvider = mapProvider;
    this.selectorProvider = selectorProvider;
    this.eventProvider = eventProvider;
    this.liveDataProvider = liveDataProvider;
    this.handlerProvider = handlerProvider;
    this.callbackProvider = callbackProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ReservationFlow get() {
    // All thirteen providers are resolved in field order on each call, so a new flow is requested
    // from the module every time.
    return provideReservationViewModel(stateProvider.get(), dataProvider.get(), repositoryProvider.get(), reservationProvider.get(), sessionProvider.get(), userProvider.get(), mapProvider.get(), selectorProvider.get(), eventProvider.get(), liveDataProvider.get(), handlerProvider.get(), callbackProvider.get(), factoryProvider.get());
  }

  public static ReservationViewModelFactory create(Provider<MapEventListenerFactory> stateProvider,
      Provider<MapPresenterFactory> dataProvider,
      Provider<IndoorMapReservationViewFactory> repositoryProvider,
      Provider<ReservationScreenFactory> reservationProvider,
      Provider<ParameterCustomMapFragmentProvider> sessionProvider,
      Provider<ReservationDataFactory> userProvider,
      Provider<ParameterPresenterFactory> mapProvider,
      Provider<ReservationViewRenderer> selectorProvider,
      Provider<DispatcherProvider> eventProvider,
      Provider<LiveData<ThemeColors>> liveDataProvider,
      Provider<MapProviderResolver> handlerProvider,
      Provider<CustomMapReservationUseCase> callbackProvider,
      Provider<IndoorMapBindingFactory> factoryProvider) {
    // The arguments are in the same order as the constructor; this is the static entry point for
    // wiring code.
    return new ReservationViewModelFactory(stateProvider, dataProvider, repositoryProvider, reservationProvider, sessionProvider, userProvider, mapProvider, selectorProvider, eventProvider, liveDataProvider, handlerProvider, callbackProvider, factoryProvider);
  }

  public static ReservationFlow provideReservationViewModel(MapEventListenerFactory state,
      MapPresenterFactory data, IndoorMapReservationViewFactory repository,
      ReservationScreenFactory reservation, ParameterCustomMapFragmentProvider session,
      ReservationDataFactory user, ParameterPresenterFactory map,
      ReservationViewRenderer selector, DispatcherProvider event,
      LiveData<ThemeColors> liveData, MapProviderResolver handler,
      CustomMapReservationUseCase callback, IndoorMapBindingFactory factory) {
    // The arguments are forwarded unchanged to the module, and a null result throws here.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideIndoorMapReservationWrapper(state, data, repository, reservation, session, user, map, selector, event, liveData, handler, callback, factory));
  }
}
