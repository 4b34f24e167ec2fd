/*
 * Dagger Android injector contract for IndoorMapReservationWrapperFragment; the nested Builder is
 * the AndroidInjector.Factory that creates the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import indoormap.reservation.IndoorMapReservationWrapperFragment;

public interface IndoorMapReservationWrapperFragmentInjector extends AndroidInjector<IndoorMapReservationWrapperFragment> {

  interface Builder extends AndroidInjector.Factory<IndoorMapReservationWrapperFragment> {}
}
