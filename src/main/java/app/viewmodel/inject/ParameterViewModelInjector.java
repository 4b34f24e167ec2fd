/*
 * Dagger members injector that fills four fields of a MapsSettingsFragment. The dark-mode
 * LiveData, the theme LiveData and the view model factory are resolved during injectMembers. The
 * ThemeColors provider is stored itself, so the fragment resolves it later. MapsSettingsFragment
 * is named without an import, so it sits in this package and its fields need only package access.
 */
package app.viewmodel.inject;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;

public final class ParameterViewModelInjector implements dagger.MembersInjector<MapsSettingsFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores providers only; nothing is resolved until injectMembers.
   */
  public ParameterViewModelInjector(javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.isDarkProvider = isDarkProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<MapsSettingsFragment> create(javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParameterViewModelInjector(isDarkProvider, themeColorsProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MapsSettingsFragment instance) {
    // Resolved in this order; setter names differ from fields, for example setLoading writes
    // isDark and setStatusProvider writes themeColors.
    setLoading(instance, isDarkProvider.get());
    // Passes the provider itself, so no ThemeColors is requested from the graph during injection.
    setStatusProvider(instance, themeColorsProvider);
    setStatus(instance, themeColorsLiveDataProvider.get());
    // Stored as the general ViewModelProvider.Factory type, so any binding of that interface fits.
    setViewModelFactory(instance, viewModelFactoryProvider.get());
  }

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
