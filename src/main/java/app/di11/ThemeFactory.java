package app.di11;

import app.filtering.FilterSource;
import app.screen.refresh.Preferences;

/**
 * Builds Preferences from a FilterSource.
 */
public final class ThemeFactory implements sv.e_2<Preferences> {
  private final jx.a_2<FilterSource> provider;

  public ThemeFactory(jx.a_2<FilterSource> provider) {
    this.provider = provider;
  }

  @Override public Preferences get() {
    // The FilterSource is fetched anew on each get.
    return provideTheme(provider.get());
  }

  public static ThemeFactory create(jx.a_2<FilterSource> provider) {
    return new ThemeFactory(provider);
  }

  public static Preferences provideTheme(FilterSource currentScreenPreferencesManagerProvider) {
    return sv.j.f(RefreshModule.instance.provideRefreshScreenOmission(currentScreenPreferencesManagerProvider));
  }
}
