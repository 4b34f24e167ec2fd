/*
 * Produces a Preferences object from a FilterSource through
 * RefreshModule.provideRefreshScreenOmission. PrefsFactory supplies the FilterSource type with no
 * inputs, so this factory adds one layer on top of it. get() fetches the source each time and
 * throws if the module returns null.
 */
package app.di11;

import app.filtering.FilterSource;
import app.screen.refresh.Preferences;

public final class ThemeFactory implements dagger.internal.Factory<Preferences> {
  private final javax.inject.Provider<FilterSource> provider;

  public ThemeFactory(javax.inject.Provider<FilterSource> provider) {
    this.provider = provider;
  }

  @Override public Preferences get() {
    return provideTheme(provider.get());
  }

  public static ThemeFactory create(javax.inject.Provider<FilterSource> provider) {
    return new ThemeFactory(provider);
  }

  public static Preferences provideTheme(FilterSource currentScreenPreferencesManagerProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshScreenOmission(currentScreenPreferencesManagerProvider));
  }
}
