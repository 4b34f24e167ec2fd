/*
 * Fills five injected fields of an ImpersonateListFragment. Each injectMembers call takes one
 * value from each provider and hands it to a static setter that writes one field. The setters are
 * public and static, so other code can fill a single field without holding this injector. Values
 * are stored by reference, never copied.
 */
package app.impersonation4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServiceNowManager;
import app.logging.RemoteLogoutLogger;
import app.state.ThemeColors;
import dagger.MembersInjector;

public final class ScreenMembersInjector implements MembersInjector<ImpersonateListFragment> {
  private final javax.inject.Provider<RemoteLogoutLogger> eventBusProvider;
  private final javax.inject.Provider<ServiceNowManager> settingsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<UserItemBinder> viewHolderBinderProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ScreenMembersInjector(javax.inject.Provider<RemoteLogoutLogger> eventBusProvider, javax.inject.Provider<ServiceNowManager> settingsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<UserItemBinder> viewHolderBinderProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.settingsProvider = settingsProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewHolderBinderProvider = viewHolderBinderProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ImpersonateListFragment> create(javax.inject.Provider<RemoteLogoutLogger> eventBusProvider, javax.inject.Provider<ServiceNowManager> settingsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<UserItemBinder> viewHolderBinderProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ScreenMembersInjector(eventBusProvider, settingsProvider, themeColorsLiveDataProvider, viewHolderBinderProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ImpersonateListFragment instance) {
    // The order is event bus, settings, theme colors, binder, factory. No setter reads another
    // field, so reordering these calls would not change the outcome.
    injectEventBus(instance, eventBusProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectState(instance, themeColorsLiveDataProvider.get());
    injectRouter(instance, viewHolderBinderProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The event bus is written to the fragment's firebaseLogger field.
   */
  public static void injectEventBus(ImpersonateListFragment instance, RemoteLogoutLogger eventBus) {
    instance.firebaseLogger = eventBus;
  }

  /**
   * The settings argument goes to the serviceNow field.
   */
  public static void injectSettings(ImpersonateListFragment instance, ServiceNowManager settings) {
    instance.serviceNow = settings;
  }

  public static void injectState(ImpersonateListFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * The binder from viewHolderBinderProvider is written to the viewHolderBinder field.
   */
  public static void injectRouter(ImpersonateListFragment instance,
      UserItemBinder viewHolderBinder) {
    instance.viewHolderBinder = viewHolderBinder;
  }

  /**
   * Writes the factory into the viewModelFactory field.
   */
  public static void injectFactory(ImpersonateListFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
