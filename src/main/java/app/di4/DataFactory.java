/*
 * Supplies an AccessibilityBinder to Dagger. get() defers to the static provide(), which asks
 * SettingsFactory.INSTANCE to create the settings object.
 */
package app.di4;

import app.language.AccessibilityBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataFactory implements Factory<AccessibilityBinder> {
  @Override
  public AccessibilityBinder get() {
    return provide();
  }

  public static AccessibilityBinder provide() {
    // Preconditions.checkNotNullFromProvides wraps the created settings before returning them.
    return Preconditions.checkNotNullFromProvides(SettingsFactory.INSTANCE.createSettings());
  }
}
