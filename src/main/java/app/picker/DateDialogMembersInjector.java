package app.picker;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import app.parameter.inject.DatePickerRangeBinder;

import dagger.MembersInjector;

/**
 * Static field setters for DateDialogFragment. All three fields are read in onCreateDialog and
 * styleDialog, so they must be set before the dialog is created.
 */
public final class DateDialogMembersInjector implements MembersInjector<DateDialogFragment> {
  public static void injectAttributesHelper(DateDialogFragment instance,
      DatePickerRangeBinder attributesHelper) {
    instance.attributesHelper = attributesHelper;
  }

  public static void injectDarkMode(DateDialogFragment instance,
      LiveData<Boolean> darkMode) {
    instance.darkMode = darkMode;
  }

  public static void injectThemeConfig(DateDialogFragment instance,
      ThemeColors themeConfig) {
    instance.themeConfig = themeConfig;
  }
}
