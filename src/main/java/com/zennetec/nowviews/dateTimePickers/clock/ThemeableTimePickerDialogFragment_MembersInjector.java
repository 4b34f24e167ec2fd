/*
 * Sets the two injected fields of a ThemeableTimePickerDialogFragment. The providers are only
 * stored until injectMembers runs. Each call then fetches fresh values, so any sharing of
 * ThemeColors between fragments comes from the providers' scope, not from this class.
 */
package com.zennetec.nowviews.dateTimePickers.clock;

import app.theme.ThemeColors;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import javax.inject.Provider;

/**
 * Sets the dispatching injector the dialog inherits from DaggerDialogFragment, then its theme
 * colours.
 */
public final class ThemeableTimePickerDialogFragment_MembersInjector implements MembersInjector<ThemeableTimePickerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  public ThemeableTimePickerDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeColors> themeColorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<ThemeableTimePickerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeColors> themeColorsProvider) {
    return new ThemeableTimePickerDialogFragment_MembersInjector(androidInjectorProvider, themeColorsProvider);
  }

  @Override
  public void injectMembers(ThemeableTimePickerDialogFragment instance) {
    // DaggerDialogFragment's own injector field is filled before the subclass field.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  /**
   * Static entry that writes the lateinit themeColors directly. It has to happen before the dialog
   * is built, or reading themeColors throws UninitializedPropertyAccessException.
   */
  public static void injectThemeColors(ThemeableTimePickerDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
