/*
 * Supplies RefineActionTransformer objects through one shared factory, which is created on the
 * first getInstance call; every get constructs a new transformer.
 */
package app.service.di;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<RefineActionTransformer> {
  private static final class Holder {
    private static final ConfigFactory INSTANCE = new ConfigFactory();
  }

  public static ConfigFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static RefineActionTransformer newInstance() {
    return new RefineActionTransformer();
  }

  @Override
  public RefineActionTransformer get() {
    return newInstance();
  }
}
