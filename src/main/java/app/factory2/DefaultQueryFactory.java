/*
 * The binder type built here is the queryProvider input of DocumentViewModelFactory. The build
 * goes through IndoorMapModule2, and a null result throws.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import floorselector.IndoorMapReservationFloorSelectorViewHolderBinder;

/**
 * Input-free factory for IndoorMapReservationFloorSelectorViewHolderBinder, shared through a lazily created singleton.
 */
public final class DefaultQueryFactory implements Factory<IndoorMapReservationFloorSelectorViewHolderBinder> {
  @Override
  public IndoorMapReservationFloorSelectorViewHolderBinder get() {
    // The factory is a singleton, but the binder is not: every get calls the module again.
    return provideDefaultQuery();
  }

  public static DefaultQueryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IndoorMapReservationFloorSelectorViewHolderBinder provideDefaultQuery() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideIndoorMapReservationFloorSelectorViewHolderBinder());
  }

  /**
   * INSTANCE is created when this holder class is first loaded, which happens on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final DefaultQueryFactory INSTANCE = new DefaultQueryFactory();
  }
}
