/*
 * Assigns the four dependencies DateTimeDialogFragment reads in onCreateView and its helpers.
 * injectMembers resolves each provider once per call and writes it through a static setter that
 * can also be used alone. The two helpers are different types: DatePickerRangeBinder fills
 * dataBindingHelper, and DateRangeValidator fills attributesHelper.
 */
package app.picker;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import app.parameter.inject.DateRangeValidator;
import app.parameter.inject.DatePickerRangeBinder;

import dagger.MembersInjector;

/**
 * Dagger MembersInjector that only assigns fields, so it must run on an existing fragment before
 * onCreateView.
 */
public final class DateTimeDialogMembersInjector implements MembersInjector<DateTimeDialogFragment> {
  private final javax.inject.Provider<DatePickerRangeBinder> dataBindingHelperProvider;
  private final javax.inject.Provider<DateRangeValidator> attributesHelperProvider;
  private final javax.inject.Provider<LiveData<Boolean>> darkModeProvider;
  private final javax.inject.Provider<ThemeColors> themeConfigProvider;

  public DateTimeDialogMembersInjector(javax.inject.Provider<DatePickerRangeBinder> dataBindingHelperProvider, javax.inject.Provider<DateRangeValidator> attributesHelperProvider, javax.inject.Provider<LiveData<Boolean>> darkModeProvider, javax.inject.Provider<ThemeColors> themeConfigProvider) {
    this.dataBindingHelperProvider = dataBindingHelperProvider;
    this.attributesHelperProvider = attributesHelperProvider;
    this.darkModeProvider = darkModeProvider;
    this.themeConfigProvider = themeConfigProvider;
  }

  public static MembersInjector<DateTimeDialogFragment> create(javax.inject.Provider<DatePickerRangeBinder> dataBindingHelperProvider, javax.inject.Provider<DateRangeValidator> attributesHelperProvider, javax.inject.Provider<LiveData<Boolean>> darkModeProvider, javax.inject.Provider<ThemeColors> themeConfigProvider) {
    return new DateTimeDialogMembersInjector(dataBindingHelperProvider, attributesHelperProvider, darkModeProvider, themeConfigProvider);
  }

  @Override
  public void injectMembers(DateTimeDialogFragment instance) {
    // Each setter writes a separate field, so the order does not matter.
    injectDataBindingHelper(instance, dataBindingHelperProvider.get());
    injectAttributesHelper(instance, attributesHelperProvider.get());
    injectDarkMode(instance, darkModeProvider.get());
    injectThemeConfig(instance, themeConfigProvider.get());
  }

  /**
   * Fills dataBindingHelper, which clamps the starting values and restricts the DatePicker's
   * range.
   */
  public static void injectDataBindingHelper(DateTimeDialogFragment instance,
      DatePickerRangeBinder dataBindingHelper) {
    instance.dataBindingHelper = dataBindingHelper;
  }

  /**
   * In this fragment the field named attributesHelper holds the DateRangeValidator used on
   * confirm, while in DateDialogFragment a field of the same name holds the range binder.
   */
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
