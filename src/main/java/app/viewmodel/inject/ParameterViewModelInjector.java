package app.viewmodel.inject;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;

/**
 * Each static setter writes one field of the fragment; the method names do not match the field
 * they assign, so go by the field.
 */
public final class ParameterViewModelInjector implements dagger.MembersInjector<MapsSettingsFragment> {
  /**
   * Despite its name, this sets the fragment's isDark LiveData.
   */
  public static void setLoading(MapsSettingsFragment mapsSettingsFragment, LiveData<Boolean> isDark) {
    mapsSettingsFragment.isDark = isDark;
  }

  public static void setStatusProvider(MapsSettingsFragment mapsSettingsFragment,
      javax.inject.Provider<ThemeColors> themeColors) {
    mapsSettingsFragment.themeColors = themeColors;
  }

  public static void setStatus(MapsSettingsFragment mapsSettingsFragment,
      LiveData<ThemeColors> themeColorsLiveData) {
    mapsSettingsFragment.themeColorsLiveData = themeColorsLiveData;
  }

  public static void setViewModelFactory(MapsSettingsFragment mapsSettingsFragment,
      ViewModelProvider.Factory viewModelFactory) {
    mapsSettingsFragment.viewModelFactory = viewModelFactory;
  }
}
