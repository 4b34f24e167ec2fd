package com.zennetec.mobilesky.ui.location;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

/**
 * Sets the theme and darkMode fields, which have package access, on a constructed view model.
 */
public final class GeolocationSettingsViewModel_MembersInjector implements dagger.MembersInjector<GeolocationSettingsViewModel> {
  public static void injectDarkMode(final GeolocationSettingsViewModel instance,
      LiveData<Boolean> darkMode) {
    instance.darkMode = darkMode;
  }

  public static void injectTheme(final GeolocationSettingsViewModel instance,
      LiveData<ThemeColors> theme) {
    instance.theme = theme;
  }
}
