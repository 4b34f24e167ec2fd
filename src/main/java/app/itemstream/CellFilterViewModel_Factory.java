/*
 * Dagger Factory that creates a new CellFilterViewModel on each get(); getInstance returns one
 * shared factory, created lazily on first use by the holder class.
 */
package app.itemstream;

import dagger.internal.Factory;

public final class CellFilterViewModel_Factory implements Factory<CellFilterViewModel> {
  @Override
  public CellFilterViewModel get() {
    return newInstance();
  }

  public static CellFilterViewModel_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static CellFilterViewModel newInstance() {
    return new CellFilterViewModel();
  }

  private static final class InstanceHolder {
    private static final CellFilterViewModel_Factory INSTANCE = new CellFilterViewModel_Factory();
  }
}
