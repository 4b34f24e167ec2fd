package indoormap.reservation;

import viewmodel.ProviderMapViewModelFactory;

import dagger.MembersInjector;

/**
 * Sets fields on IndoorMapReservationWrapperFragment directly, so those fields must not be
 * private.
 */
public final class FieldInjector implements MembersInjector<IndoorMapReservationWrapperFragment> {
    public static void injectHandler(IndoorMapReservationWrapperFragment indoorMapReservationWrapperFragment, ReservationFlow reservationFlow) {
        // The flow is stored in the field named indoorMapReservationConductor.
        indoorMapReservationWrapperFragment.indoorMapReservationConductor = reservationFlow;
    }

    public static void injectTracker(IndoorMapReservationWrapperFragment indoorMapReservationWrapperFragment, ProviderMapViewModelFactory viewModelFactory) {
        indoorMapReservationWrapperFragment.viewModelFactory = viewModelFactory;
    }
}
