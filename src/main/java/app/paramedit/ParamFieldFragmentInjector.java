package app.paramedit;

import androidx.lifecycle.LiveData;

import app.di.debug.DebugPreferences;

import app.state.ThemeColors;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Each setter writes a fragment field directly. All three must run before onCreateView, which
 * reads every one of them.
 */
public final class ParamFieldFragmentInjector implements MembersInjector<ParamFieldFragment> {
  public static void injectViewModelFactory(ParamFieldFragment instance,
      ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectModelLiveData(ParamFieldFragment instance, LiveData<ThemeColors> modelLiveData) {
    instance.modelLiveData = modelLiveData;
  }

  public static void injectFeatureFlags(ParamFieldFragment instance, DebugPreferences featureFlags) {
    instance.featureFlags = featureFlags;
  }

}
