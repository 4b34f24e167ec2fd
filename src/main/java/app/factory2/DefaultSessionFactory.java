/*
 * Returns a ParameterCustomMapFragmentProvider from
 * IndoorMapModule2.provideParameterCustomMapModalFragmentFactory, with no inputs. That type is the
 * sessionProvider input of ReservationViewModelFactory.
 */
package app.factory2;

import app.zalbebex.ParameterCustomMapFragmentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultSessionFactory implements Factory<ParameterCustomMapFragmentProvider> {
  @Override
  public ParameterCustomMapFragmentProvider get() {
    // The module is called on each get; create shares just the factory.
    return provideDefaultSession();
  }

  public static DefaultSessionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParameterCustomMapFragmentProvider provideDefaultSession() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideParameterCustomMapModalFragmentFactory());
  }

  private static final class InstanceHolder {
    private static final DefaultSessionFactory INSTANCE = new DefaultSessionFactory();
  }
}
