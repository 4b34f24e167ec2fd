/*
 * Exposes the module's isFeatureEnabled flag as an injectable Boolean that is read again on every
 * get().
 */
package app.di3;

import dagger.internal.Factory;

public final class FeatureFlagFactory implements Factory<Boolean> {
  private final AppModule module;

  public FeatureFlagFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return proxyFeatureFlag(module);
  }

  public static FeatureFlagFactory create(AppModule module) {
    return new FeatureFlagFactory(module);
  }

  /**
   * Returns a primitive that get() autoboxes, so no null check is needed here: a boolean cannot be
   * null.
   */
  public static boolean proxyFeatureFlag(AppModule instance) {
    return instance.isFeatureEnabled();
  }
}
