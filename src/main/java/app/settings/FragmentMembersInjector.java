package app.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.theme4.ThemeRepository;
import dagger.MembersInjector;

/**
 * Field injectors for ThemeSettingsFragment; several method names do not match the field they set.
 */
public final class FragmentMembersInjector implements MembersInjector<ThemeSettingsFragment> {
  public static void injectListener(ThemeSettingsFragment instance,
      SettingsAccessibilityVoiceOver settingsAccessibilityVoiceOver) {
    instance.settingsAccessibilityVoiceOver = settingsAccessibilityVoiceOver;
  }

  public static void injectConfig(ThemeSettingsFragment instance,
      ThemeViewHolderBinder settingsThemeViewHolderBinder) {
    instance.settingsThemeViewHolderBinder = settingsThemeViewHolderBinder;
  }

  public static void injectState(ThemeSettingsFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    // This assigns the LiveData to the field named themeColors.
    instance.themeColors = themeColorsLiveData;
  }

  public static void injectDispatcher(ThemeSettingsFragment instance, ThemeRepository themeDataSource) {
    instance.themeRepository = themeDataSource;
  }

  public static void injectFactory(ThemeSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
