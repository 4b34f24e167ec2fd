/*
 * Injects ParamListFragment's two package-private fields: the ViewModelProvider.Factory used to
 * create its view models and the LiveData of theme colors that drives its styling. injectMembers
 * pulls one value from each provider and assigns them through the static helpers, which can also
 * be called on their own.
 */
package app.counter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class ParamListFragment_MembersInjector implements MembersInjector<ParamListFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider;

  public ParamListFragment_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stateLiveDataProvider = stateLiveDataProvider;
  }

  public static MembersInjector<ParamListFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider) {
    return new ParamListFragment_MembersInjector(viewModelFactoryProvider, stateLiveDataProvider);
  }

  @Override
  public void injectMembers(ParamListFragment instance) {
    // Both assignments must run before the fragment's onCreateView, which reads both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStateLiveData(instance, stateLiveDataProvider.get());
  }

  public static void injectViewModelFactory(ParamListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStateLiveData(ParamListFragment instance,
      LiveData<ThemeColors> stateLiveData) {
    // The LiveData is stored as given, so the fragment observes whatever object the provider
    // returned.
    instance.stateLiveData = stateLiveData;
  }
}
