package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;

/**
 * Field setters used by dependency injection for BackendFilterFragment.
 */
public final class FilterModeSwitcherInjector implements dagger.MembersInjector<BackendFilterFragment> {
  public static void injectViewModelFactory(BackendFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The injected theme colors land in the fragment's filterState field.
   */
  public static void injectThemeColors(BackendFilterFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.filterState = themeColors;
  }
}
