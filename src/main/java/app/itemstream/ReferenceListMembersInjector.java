/*
 * Dagger members injector for FilterSearchFragment: injectMembers takes one value from each
 * provider and writes the ViewModelProvider.Factory into viewModelFactory and the theme LiveData
 * into filterState. Each static inject method sets a single field and can be called on its own;
 * create wraps the two providers in a new injector.
 */
package app.itemstream;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.state.ThemeColors;

public final class ReferenceListMembersInjector implements MembersInjector<FilterSearchFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;

  public ReferenceListMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.liveDataProvider = liveDataProvider;
  }

  public static MembersInjector<FilterSearchFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider) {
    return new ReferenceListMembersInjector(viewModelFactoryProvider, liveDataProvider);
  }

  @Override
  public void injectMembers(FilterSearchFragment instance) {
    // The factory is written before the LiveData, and both providers are asked again on every
    // call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLiveData(instance, liveDataProvider.get());
  }

  public static void injectViewModelFactory(FilterSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLiveData(FilterSearchFragment instance, LiveData<ThemeColors> liveData) {
    instance.filterState = liveData;
  }
}
