/*
 * Provides a new SupplierValue on every get through one lazily created shared factory held in
 * InstanceHolder; create is the static path that get uses.
 */
package signature;

import dagger.internal.Factory;

public final class SupplierValueFactory implements Factory<SupplierValue> {
  public static SupplierValueFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  public static SupplierValue create() {
    return new SupplierValue();
  }

  @Override
  public SupplierValue get() {
    return create();
  }

  private static final class InstanceHolder {
    private static final SupplierValueFactory INSTANCE = new SupplierValueFactory();
  }
}
