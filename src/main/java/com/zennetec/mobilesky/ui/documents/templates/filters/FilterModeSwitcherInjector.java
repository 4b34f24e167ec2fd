/*
 * Fills the two injectable fields of a BackendFilterFragment, as a Dagger members injector.
 * injectMembers resolves the ViewModelProvider.Factory first and the theme LiveData second,
 * writing each through its own static setter.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;

public final class FilterModeSwitcherInjector implements dagger.MembersInjector<BackendFilterFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

  public FilterModeSwitcherInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static dagger.MembersInjector<BackendFilterFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
    return new FilterModeSwitcherInjector(viewModelFactoryProvider, themeColorsProvider);
  }

  @Override
  public void injectMembers(BackendFilterFragment instance) {
    // The factory is assigned before the LiveData. If a provider throws, the field after it stays
    // unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectViewModelFactory(BackendFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The resolved LiveData<ThemeColors> is stored in the fragment's filterState field, which
   * therefore carries the theme stream.
   */
  public static void injectThemeColors(BackendFilterFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.filterState = themeColors;
  }
}
