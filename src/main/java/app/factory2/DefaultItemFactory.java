/*
 * Creates HandleGetDirectionsUseCase from IndoorMapModule2 with no inputs. create always returns
 * one shared factory instance.
 */
package app.factory2;

import app.indoormap.fentelin.HandleGetDirectionsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultItemFactory implements Factory<HandleGetDirectionsUseCase> {
  @Override
  public HandleGetDirectionsUseCase get() {
    // Only the factory is shared; each get runs the module method again.
    return provideDefaultItem();
  }

  public static DefaultItemFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HandleGetDirectionsUseCase provideDefaultItem() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideHandleGetDirectionsUseCase());
  }

  /**
   * The holder class initialises INSTANCE on the first create call. JVM class initialisation makes
   * that thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final DefaultItemFactory INSTANCE = new DefaultItemFactory();
  }
}
