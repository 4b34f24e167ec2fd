/*
 * Dagger factory that asks the module whether the DebugDrawerState its provider returns, read on
 * each get(), counts as enabled.
 */
package app.di2;

import app.di.factories3.DebugDrawerState;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeatureEnabledFactory implements Factory<Boolean> {
  private final AppModule component;

  private final Provider<DebugDrawerState> flagProvider;

  public FeatureEnabledFactory(AppModule component, Provider<DebugDrawerState> flagProvider) {
    this.component = component;
    this.flagProvider = flagProvider;
  }

  @Override
  public Boolean get() {
    return provideFeatureEnabled(component, flagProvider.get());
  }

  public static FeatureEnabledFactory create(AppModule component,
      Provider<DebugDrawerState> flagProvider) {
    return new FeatureEnabledFactory(component, flagProvider);
  }

  /**
   * The result is a primitive boolean that get() autoboxes to Boolean, so this binding cannot be
   * null.
   */
  public static boolean provideFeatureEnabled(AppModule component, DebugDrawerState featureSwitch) {
    return component.isEnabled(featureSwitch);
  }
}
