/*
 * Supplies the FilterSource that RefreshModule.provideCurrentScreenOmission builds without inputs;
 * ThemeFactory, SyncFactory and ScreenFactory take this type. create() returns a single factory
 * kept in a lazily initialized holder.
 */
package app.di11;

import app.filtering.FilterSource;

public final class PrefsFactory implements dagger.internal.Factory<FilterSource> {
  @Override public FilterSource get() {
    return providePrefs();
  }

  public static PrefsFactory create() {
    return PrefsHolder.INSTANCE;
  }

  public static FilterSource providePrefs() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideCurrentScreenOmission());
  }

  private static final class PrefsHolder {
    private static final PrefsFactory INSTANCE = new PrefsFactory();
  }
}
