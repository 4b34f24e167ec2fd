/*
 * Returns the ParameterPresenterFactory built by
 * IndoorMapModule2.provideParameterScreenWritebackManagerFactory, with no inputs. Its type is the
 * mapProvider input of ReservationViewModelFactory.
 */
package app.factory2;

import app.parameter2.ParameterPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultParameterPresenterFactory implements Factory<ParameterPresenterFactory> {
  @Override
  public ParameterPresenterFactory get() {
    // Each call reaches the module again; only the factory object is a singleton.
    return provideDefaultParameterPresenter();
  }

  public static DefaultParameterPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParameterPresenterFactory provideDefaultParameterPresenter() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideParameterScreenWritebackManagerFactory());
  }

  /**
   * The holder class defers creating INSTANCE until create is first called.
   */
  private static final class InstanceHolder {
    private static final DefaultParameterPresenterFactory INSTANCE = new DefaultParameterPresenterFactory();
  }
}
