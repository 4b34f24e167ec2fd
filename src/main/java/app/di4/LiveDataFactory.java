/*
 * Dagger factory for SettingsLanguageViewHolderBinder whose get() always throws
 * UnsupportedOperationException, so a binder is obtained only through the static provide().
 */
package app.di4;

import androidx.lifecycle.LiveData;

import app.language.AccessibilityBinder;
import app.language.SettingsLanguageViewHolderBinder;

import app.state.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveDataFactory implements Factory<SettingsLanguageViewHolderBinder> {
  @Override
  public SettingsLanguageViewHolderBinder get() {
    throw new UnsupportedOperationException();
  }

  /**
   * Both arguments go straight to SettingsFactory.INSTANCE.createViewModel, and
   * checkNotNullFromProvides rejects a null result.
   */
  public static SettingsLanguageViewHolderBinder provide(
      LiveData<ThemeColors> themeColors, AccessibilityBinder binder) {
    return Preconditions.checkNotNullFromProvides(SettingsFactory.INSTANCE.createViewModel(themeColors, binder));
  }
}
