/*
 * Dagger Android injector contract for IndoorMapReservationFragment; the nested Builder is the
 * AndroidInjector.Factory that creates the injector instance.
 */
package app.injection2;

import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationFragment;

import dagger.android.AndroidInjector;

public interface IndoorMapReservationFragmentInjector extends AndroidInjector<IndoorMapReservationFragment> {

  interface Builder extends AndroidInjector.Factory<IndoorMapReservationFragment> {}
}
