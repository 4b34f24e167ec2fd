/*
 * Builds a ThemeViewHolderBinder on each get() call by resolving the theme colors LiveData and the
 * voice-over settings object and handing both to SettingsModule.INSTANCE.
 */
package di.providers2;

import androidx.lifecycle.LiveData;

import app.settings.SettingsAccessibilityVoiceOver;
import app.settings.ThemeViewHolderBinder;
import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateProvider implements Factory<ThemeViewHolderBinder> {
  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  private final Provider<SettingsAccessibilityVoiceOver> repositoryProvider;

  /**
   * Only stores the two providers; they are first called when get() runs.
   */
  public StateProvider(Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      Provider<SettingsAccessibilityVoiceOver> repositoryProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ThemeViewHolderBinder provideThemeViewHolderBinder(LiveData<ThemeColors> themeColorsLiveData,
      SettingsAccessibilityVoiceOver repository) {
    // The module result goes through Preconditions.checkNotNullFromProvides, the same as the other
    // settings providers.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.createThemeViewHolderBinder(themeColorsLiveData, repository));
  }

  /**
   * Both providers are asked afresh on every call, and a provider that throws stops construction
   * before the module is reached.
   */
  @Override
  public ThemeViewHolderBinder get() {
    return provideThemeViewHolderBinder(themeColorsLiveDataProvider.get(), repositoryProvider.get());
  }
}
