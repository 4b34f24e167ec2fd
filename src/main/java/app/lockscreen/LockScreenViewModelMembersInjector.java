/*
 * Fills three fields of PinSettingsFragment after it is created: injectMembers takes one value
 * from each provider and hands it to a static injector that assigns the field directly. The static
 * injectors can also set a single field on their own.
 */
package app.lockscreen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ReportNavigator;
import app.state.ThemeColors;

public final class LockScreenViewModelMembersInjector implements dagger.MembersInjector<PinSettingsFragment> {
  /**
   * Three providers, one per injected field; none is read until injectMembers runs.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider;
  private final javax.inject.Provider<ReportNavigator> eventsProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LockScreenViewModelMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider, javax.inject.Provider<ReportNavigator> eventsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.stateLiveDataProvider = stateLiveDataProvider;
    this.eventsProvider = eventsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<PinSettingsFragment> create(javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider, javax.inject.Provider<ReportNavigator> eventsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LockScreenViewModelMembersInjector(stateLiveDataProvider, eventsProvider, viewModelFactoryProvider);
  }

  /**
   * Values are fetched at injection time, so each fragment gets whatever the providers return
   * then; fields are set in the order state LiveData, events, view-model factory.
   */
  @Override
  public void injectMembers(PinSettingsFragment instance) {
    injectStateLiveData(instance, stateLiveDataProvider.get());
    injectEvents(instance, eventsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectStateLiveData(PinSettingsFragment instance,
      LiveData<ThemeColors> stateLiveData) {
    instance.themeColors = stateLiveData;
  }

  public static void injectEvents(PinSettingsFragment instance, ReportNavigator events) {
    // The ReportNavigator goes into the fragment's themeManager field.
    instance.themeManager = events;
  }

  public static void injectViewModelFactory(PinSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
