/*
 * Supplies SelectionCounter instances to Dagger, each built around the ThemeColors provider.
 */
package app.counter;

import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ParamListRepositoryFactory implements Factory<SelectionCounter> {
  private final Provider<ThemeColors> themeColorsProvider;

  public ParamListRepositoryFactory(Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  public static ParamListRepositoryFactory create(Provider<ThemeColors> themeColorsProvider) {
    return new ParamListRepositoryFactory(themeColorsProvider);
  }

  public static SelectionCounter newInstance(Provider<ThemeColors> themeColorsProvider) {
    // The provider itself is handed over rather than a value, so the counter can read theme colors
    // when it needs them; every get() returns a new counter.
    return new SelectionCounter(themeColorsProvider);
  }

  @Override
  public SelectionCounter get() {
    return newInstance(themeColorsProvider);
  }
}
