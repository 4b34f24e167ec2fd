/*
 * Supplies a new BarcodeScanBinder on every get() call; only the factory itself is shared, as one
 * instance created lazily through the nested holder class on the first create().
 */
package app.viewmodel;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<BarcodeScanBinder> {
  public static SingletonProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeScanBinder provideBarcodeScanHelper2() {
    return new BarcodeScanBinder();
  }

  @Override
  public BarcodeScanBinder get() {
    return provideBarcodeScanHelper2();
  }

  private static final class InstanceHolder {
    private static final SingletonProvider INSTANCE = new SingletonProvider();
  }
}
