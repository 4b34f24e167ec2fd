/*
 * Fills ParamSearchFragment's two injected fields, the theme color live data and the view model
 * factory, from javax.inject providers. injectMembers asks each provider for a value on every call
 * and hands it to a static setter. The static setters write the package-private fields directly,
 * so those fields must not become private.
 */
package app.counter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import app.state.ThemeColors;

public final class ParamSearchFragmentInjector implements MembersInjector<ParamSearchFragment> {
  /**
   * Kept as providers and resolved only inside injectMembers, not in the constructor.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> searchStateLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParamSearchFragmentInjector(javax.inject.Provider<LiveData<ThemeColors>> searchStateLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.searchStateLiveDataProvider = searchStateLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ParamSearchFragment> create(javax.inject.Provider<LiveData<ThemeColors>> searchStateLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParamSearchFragmentInjector(searchStateLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParamSearchFragment instance) {
    // Both fields are set before the fragment builds its view, because onCreateView uses the
    // factory for its view model lookups.
    injectSearchStateLiveData(instance, searchStateLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSearchStateLiveData(ParamSearchFragment instance,
      LiveData<ThemeColors> searchStateLiveData) {
    instance.searchStateLiveData = searchStateLiveData;
  }

  public static void injectViewModelFactory(ParamSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
