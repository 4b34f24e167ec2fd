/*
 * Returns the ReservationScreenFactory built by
 * IndoorMapModule2.provideIndoorMapReservationFragmentFactory, which takes no inputs. The same
 * type is the reservationProvider input of ReservationViewModelFactory.
 */
package app.factory2;

import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationScreenFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultReservationFactory implements Factory<ReservationScreenFactory> {
  @Override
  public ReservationScreenFactory get() {
    // Each call runs the module method again; only this factory object is shared.
    return provideDefaultReservation();
  }

  public static DefaultReservationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReservationScreenFactory provideDefaultReservation() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideIndoorMapReservationFragmentFactory());
  }

  private static final class InstanceHolder {
    private static final DefaultReservationFactory INSTANCE = new DefaultReservationFactory();
  }
}
