/*
 * Assigns the dark-mode and theme LiveData to package-visible fields of
 * GeolocationSettingsViewModel, which reads them only for its permission dialogs. injectMembers
 * resolves both providers on each call; the static setters let the factory set the fields right
 * after constructing the view model.
 */
package com.zennetec.mobilesky.ui.location;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

/**
 * Holds only providers, so one injector can serve any number of view models.
 */
public final class GeolocationSettingsViewModel_MembersInjector implements dagger.MembersInjector<GeolocationSettingsViewModel> {
  private final javax.inject.Provider<LiveData<Boolean>> darkModeProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeProvider;

  public GeolocationSettingsViewModel_MembersInjector(javax.inject.Provider<LiveData<Boolean>> darkModeProvider, javax.inject.Provider<LiveData<ThemeColors>> themeProvider) {
    this.darkModeProvider = darkModeProvider;
    this.themeProvider = themeProvider;
  }

  public static dagger.MembersInjector<GeolocationSettingsViewModel> create(javax.inject.Provider<LiveData<Boolean>> darkModeProvider, javax.inject.Provider<LiveData<ThemeColors>> themeProvider) {
    return new GeolocationSettingsViewModel_MembersInjector(darkModeProvider, themeProvider);
  }

  @Override
  public void injectMembers(GeolocationSettingsViewModel instance) {
    injectDarkMode(instance, darkModeProvider.get());
    injectTheme(instance, themeProvider.get());
  }

  public static void injectDarkMode(final GeolocationSettingsViewModel instance,
      LiveData<Boolean> darkMode) {
    instance.darkMode = darkMode;
  }

  public static void injectTheme(final GeolocationSettingsViewModel instance,
      LiveData<ThemeColors> theme) {
    instance.theme = theme;
  }
}
