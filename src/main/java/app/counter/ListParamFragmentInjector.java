/*
 * Dagger members injector that fills ListParamFragment's package-private state and
 * viewModelFactory fields from two providers. It must run before the fragment's onCreateView,
 * which reads both fields.
 */
package app.counter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class ListParamFragmentInjector implements MembersInjector<ListParamFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ListParamFragmentInjector(javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.stateProvider = stateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ListParamFragment> create(javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ListParamFragmentInjector(stateProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ListParamFragment instance) {
    // Calls each provider's get once per injection, so the fragment receives whatever instance the
    // provider returns at that moment.
    injectState(instance, stateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectState(ListParamFragment instance, LiveData<ThemeColors> state) {
    instance.state = state;
  }

  public static void injectViewModelFactory(ListParamFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
