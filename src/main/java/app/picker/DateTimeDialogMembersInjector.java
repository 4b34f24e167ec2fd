package app.picker;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import app.parameter.inject.DateRangeValidator;
import app.parameter.inject.DatePickerRangeBinder;

import dagger.MembersInjector;

/**
 * Static field setters for DateTimeDialogFragment. All four fields are used in onCreateView, so
 * they must be set before the view is created.
 */
public final class DateTimeDialogMembersInjector implements MembersInjector<DateTimeDialogFragment> {
  public static void injectDataBindingHelper(DateTimeDialogFragment instance,
      DatePickerRangeBinder dataBindingHelper) {
    instance.dataBindingHelper = dataBindingHelper;
  }

  public static void injectAttributesHelper(DateTimeDialogFragment instance,
      DateRangeValidator attributesHelper) {
    instance.attributesHelper = attributesHelper;
  }

  public static void injectDarkMode(DateTimeDialogFragment instance,
      LiveData<Boolean> darkMode) {
    instance.darkMode = darkMode;
  }

  public static void injectThemeConfig(DateTimeDialogFragment instance,
      ThemeColors themeConfig) {
    instance.themeConfig = themeConfig;
  }
}
