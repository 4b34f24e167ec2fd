/*
 * Dagger members injector that fills two fields of a MultiEntryReviewFragment: the theme colour
 * LiveData and the ViewModelProvider factory. injectMembers draws one instance from each provider
 * per call and assigns them through the static helpers, which can also be called on their own. The
 * fields are written directly, so they must stay accessible from this package.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import dagger.MembersInjector;

public final class ParamViewModelInjector implements MembersInjector<MultiEntryReviewFragment> {
  /**
   * Providers are only asked for instances when injectMembers runs, not at construction.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParamViewModelInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MultiEntryReviewFragment> create(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParamViewModelInjector(themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MultiEntryReviewFragment instance) {
    injectLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectLiveData(MultiEntryReviewFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(MultiEntryReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
