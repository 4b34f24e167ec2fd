/*
 * Fills two fields of an IndoorMapReservationWrapperFragment. indoorMapReservationConductor gets a
 * ReservationFlow, and viewModelFactory gets a ProviderMapViewModelFactory. injectMembers takes
 * one value from each provider, the flow first, and passes them to the static injectHandler and
 * injectTracker. Either static method can also be called on its own to set just its field.
 */
package indoormap.reservation;

import viewmodel.ProviderMapViewModelFactory;

import dagger.MembersInjector;

public final class FieldInjector implements MembersInjector<IndoorMapReservationWrapperFragment> {
    private final javax.inject.Provider<ReservationFlow> reservationFlowProvider;
    private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;

    public FieldInjector(javax.inject.Provider<ReservationFlow> reservationFlowProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
        this.reservationFlowProvider = reservationFlowProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<IndoorMapReservationWrapperFragment> create(javax.inject.Provider<ReservationFlow> reservationFlowProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
        return new FieldInjector(reservationFlowProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(IndoorMapReservationWrapperFragment instance) {
        injectHandler(instance, reservationFlowProvider.get());
        injectTracker(instance, viewModelFactoryProvider.get());
    }

    public static void injectHandler(IndoorMapReservationWrapperFragment indoorMapReservationWrapperFragment, ReservationFlow reservationFlow) {
        // Plain assignment of the ReservationFlow, so each injection overwrites the previous
        // conductor.
        indoorMapReservationWrapperFragment.indoorMapReservationConductor = reservationFlow;
    }

    public static void injectTracker(IndoorMapReservationWrapperFragment indoorMapReservationWrapperFragment, ProviderMapViewModelFactory viewModelFactory) {
        // Sets viewModelFactory, and any value set earlier is replaced.
        indoorMapReservationWrapperFragment.viewModelFactory = viewModelFactory;
    }
}
