package di.providers2;

import androidx.lifecycle.LiveData;

import app.settings.SettingsAccessibilityVoiceOver;
import app.settings.ThemeViewHolderBinder;
import app.state.ThemeColors;

import jx.a_2;

import sv.e_2;
import sv.j;

/**
 * Factory for ThemeViewHolderBinder that resolves both providers on every get.
 */
public final class StateProvider implements e_2<ThemeViewHolderBinder> {
  private final a_2<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  private final a_2<SettingsAccessibilityVoiceOver> repositoryProvider;

  public StateProvider(a_2<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      a_2<SettingsAccessibilityVoiceOver> repositoryProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ThemeViewHolderBinder provideThemeViewHolderBinder(LiveData<ThemeColors> themeColorsLiveData,
      SettingsAccessibilityVoiceOver repository) {
    // The module result goes through j.f, the same as the other settings providers.
    return j.f(SettingsModule.INSTANCE.createThemeViewHolderBinder(themeColorsLiveData, repository));
  }

  @Override
  public ThemeViewHolderBinder get() {
    return provideThemeViewHolderBinder(themeColorsLiveDataProvider.get(), repositoryProvider.get());
  }
}
