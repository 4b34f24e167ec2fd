package app.di4;

import androidx.lifecycle.LiveData;

import app.language.AccessibilityBinder;
import app.language.SettingsLanguageViewHolderBinder;

import app.state.ThemeColors;

import sv.e_2;
import sv.j;

public final class LiveDataFactory implements e_2<SettingsLanguageViewHolderBinder> {
  @Override
  public SettingsLanguageViewHolderBinder get() {
    // Always throws; instances must come from the static provide with both arguments supplied.
    throw new UnsupportedOperationException();
  }

  public static SettingsLanguageViewHolderBinder provide(
      LiveData<ThemeColors> themeColors, AccessibilityBinder binder) {
    // Both inputs are passed straight through to the factory.
    return j.f(SettingsFactory.INSTANCE.createViewModel(themeColors, binder));
  }
}
