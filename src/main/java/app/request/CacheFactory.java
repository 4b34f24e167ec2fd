/*
 * Dagger factory that creates a new DeepLinkLauncher on every get() call. getInstance returns one
 * shared factory, which is created when the nested holder class first loads.
 */
package app.request;

import dagger.internal.Factory;

public final class CacheFactory implements Factory<DeepLinkLauncher> {
  @Override
  public DeepLinkLauncher get() {
    return provide();
  }

  public static CacheFactory getInstance() {
    return ModuleHolder.INSTANCE;
  }

  public static DeepLinkLauncher provide() {
    return new DeepLinkLauncher();
  }

  private static final class ModuleHolder {
    private static final CacheFactory INSTANCE = new CacheFactory();
  }
}
