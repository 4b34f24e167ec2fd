package app.di4;

import app.language.AccessibilityBinder;

import sv.e_2;
import sv.j;

public final class DataFactory implements e_2<AccessibilityBinder> {
  @Override
  public AccessibilityBinder get() {
    // Creates a fresh binder on each call rather than caching one.
    return provide();
  }

  public static AccessibilityBinder provide() {
    // j.f wraps the created settings before returning them.
    return j.f(SettingsFactory.INSTANCE.createSettings());
  }
}
