/*
 * Fills the injected fields of a ThemeableDatePickerDialogFragment from two providers. create and
 * the constructor only store the providers. Each injectMembers call asks both providers for a
 * value, so whether fragments share one ThemeColors depends on how those providers are scoped.
 */
package com.zennetec.nowviews.dateTimePickers.calendar;

import app.theme.ThemeColors;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import javax.inject.Provider;

/**
 * Sets the dispatching injector the dialog inherits from DaggerDialogFragment, then its theme
 * colours.
 */
public final class ThemeableDatePickerDialogFragment_MembersInjector implements MembersInjector<ThemeableDatePickerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  public ThemeableDatePickerDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeColors> themeColorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<ThemeableDatePickerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeColors> themeColorsProvider) {
    return new ThemeableDatePickerDialogFragment_MembersInjector(androidInjectorProvider, themeColorsProvider);
  }

  @Override
  public void injectMembers(ThemeableDatePickerDialogFragment instance) {
    // The base class's injector is set first, and the fragment's own field comes second.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  /**
   * Static so component code can set the field without an injector instance. It must run before
   * onCreateDialog reads the lateinit themeColors, which would otherwise throw
   * UninitializedPropertyAccessException.
   */
  public static void injectThemeColors(ThemeableDatePickerDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
