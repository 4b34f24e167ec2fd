/*
 * Assigns the three dependencies that DateDialogFragment reads in onCreateDialog and styleDialog:
 * the range binder, the dark-mode LiveData and the theme colors. injectMembers resolves each
 * provider once per call and writes it through a static setter, and each setter can also be used
 * alone.
 */
package app.picker;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import app.parameter.inject.DatePickerRangeBinder;

import dagger.MembersInjector;

/**
 * Dagger MembersInjector that only assigns fields, so it must run on an existing fragment before
 * its dialog is created.
 */
public final class DateDialogMembersInjector implements MembersInjector<DateDialogFragment> {
  private final javax.inject.Provider<DatePickerRangeBinder> attributesHelperProvider;
  private final javax.inject.Provider<LiveData<Boolean>> darkModeProvider;
  private final javax.inject.Provider<ThemeColors> themeConfigProvider;

  public DateDialogMembersInjector(javax.inject.Provider<DatePickerRangeBinder> attributesHelperProvider, javax.inject.Provider<LiveData<Boolean>> darkModeProvider, javax.inject.Provider<ThemeColors> themeConfigProvider) {
    this.attributesHelperProvider = attributesHelperProvider;
    this.darkModeProvider = darkModeProvider;
    this.themeConfigProvider = themeConfigProvider;
  }

  public static MembersInjector<DateDialogFragment> create(javax.inject.Provider<DatePickerRangeBinder> attributesHelperProvider, javax.inject.Provider<LiveData<Boolean>> darkModeProvider, javax.inject.Provider<ThemeColors> themeConfigProvider) {
    return new DateDialogMembersInjector(attributesHelperProvider, darkModeProvider, themeConfigProvider);
  }

  @Override
  public void injectMembers(DateDialogFragment instance) {
    // Order has no effect here, since the three setters write independent fields and read nothing.
    injectAttributesHelper(instance, attributesHelperProvider.get());
    injectDarkMode(instance, darkModeProvider.get());
    injectThemeConfig(instance, themeConfigProvider.get());
  }

  /**
   * Fills attributesHelper, which onCreateDialog uses both to clamp the start date and to restrict
   * the picker.
   */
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
