/*
 * Injects the fragment's three protected fields, the view model factory, the theme colour LiveData
 * and the debug preferences, from providers held since construction. injectMembers reads each
 * provider once per call, in that order, and assigns through the static inject methods, which
 * other code can also call to set a single field. ParamFieldFragment reads all three fields in
 * onCreateView, so injection must happen before its view is created.
 */
package app.paramedit;

import androidx.lifecycle.LiveData;

import app.di.debug.DebugPreferences;

import app.state.ThemeColors;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

public final class ParamFieldFragmentInjector implements MembersInjector<ParamFieldFragment> {
  private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> modelLiveDataProvider;
  private final javax.inject.Provider<DebugPreferences> featureFlagsProvider;

  public ParamFieldFragmentInjector(javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> modelLiveDataProvider, javax.inject.Provider<DebugPreferences> featureFlagsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.modelLiveDataProvider = modelLiveDataProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<ParamFieldFragment> create(javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> modelLiveDataProvider, javax.inject.Provider<DebugPreferences> featureFlagsProvider) {
    return new ParamFieldFragmentInjector(viewModelFactoryProvider, modelLiveDataProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(ParamFieldFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectModelLiveData(instance, modelLiveDataProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectViewModelFactory(ParamFieldFragment instance,
      ProviderMapViewModelFactory viewModelFactory) {
    // Assigns the field directly, which works because the field is protected and both classes are
    // in the app.paramedit package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectModelLiveData(ParamFieldFragment instance, LiveData<ThemeColors> modelLiveData) {
    instance.modelLiveData = modelLiveData;
  }

  public static void injectFeatureFlags(ParamFieldFragment instance, DebugPreferences featureFlags) {
    instance.featureFlags = featureFlags;
  }

}
