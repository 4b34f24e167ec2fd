package app.hourpicker;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import geolocation.GeolocationPreferences;

import dagger.MembersInjector;

/**
 * Static setters, each assigning one fragment field directly.
 */
public final class ViewStateInjector implements MembersInjector<HourPickerDialogFragment> {
  public static void injectHandler(HourPickerDialogFragment instance,
      GeolocationPreferences handler) {
    instance.geolocationPreferences = handler;
  }

  public static void injectLoading(HourPickerDialogFragment instance,
      LiveData<Boolean> loading) {
    // The LiveData passed as loading is stored in the fragment's isDark field.
    instance.isDark = loading;
  }

  public static void injectSource(HourPickerDialogFragment instance,
      ThemeColors source) {
    instance.themeColors = source;
  }
}
