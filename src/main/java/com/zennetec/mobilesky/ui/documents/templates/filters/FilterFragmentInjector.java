/*
 * Populates the injectable fields of a FilterFragment, as a Dagger members injector. Eight
 * providers are captured by the constructor or the static create factory. injectMembers resolves
 * seven of them with get() and writes each result through a static setter. The ThemeColors
 * provider is handed over unresolved, so the fragment's adapters can pull colors on demand.
 * Injection has to finish before FilterFragment.onCreate, which uses the ViewModelProvider.Factory
 * at once to build the view model, and before onViewCreated, which observes the injected theme
 * LiveData.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;

import app.di.factories3.PerformanceTraceRouter;

import app.itemstream.TimeFormatHelper;

import app.settings2.ClockSettings;

import app.state.ThemeColors;

/**
 * Keeps nothing but the providers, so the same injector can be reused for any number of fragments.
 */
public final class FilterFragmentInjector implements dagger.MembersInjector<FilterFragment> {
  private final javax.inject.Provider<ServerVersion> analyticsProvider;
  private final javax.inject.Provider<TimeFormatHelper> adapterFactoryProvider;
  private final javax.inject.Provider<ClockSettings> dialogManagerProvider;
  private final javax.inject.Provider<PerformanceTraceRouter> themeApplierProvider;
  private final javax.inject.Provider<ServiceNowManager> navigationHelperProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsEventProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterFragmentInjector(javax.inject.Provider<ServerVersion> analyticsProvider, javax.inject.Provider<TimeFormatHelper> adapterFactoryProvider, javax.inject.Provider<ClockSettings> dialogManagerProvider, javax.inject.Provider<PerformanceTraceRouter> themeApplierProvider, javax.inject.Provider<ServiceNowManager> navigationHelperProvider, javax.inject.Provider<ThemeColors> themeColorsEventProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.themeApplierProvider = themeApplierProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.themeColorsEventProvider = themeColorsEventProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory equivalent to calling the constructor, returned through the MembersInjector
   * interface.
   */
  public static dagger.MembersInjector<FilterFragment> create(javax.inject.Provider<ServerVersion> analyticsProvider, javax.inject.Provider<TimeFormatHelper> adapterFactoryProvider, javax.inject.Provider<ClockSettings> dialogManagerProvider, javax.inject.Provider<PerformanceTraceRouter> themeApplierProvider, javax.inject.Provider<ServiceNowManager> navigationHelperProvider, javax.inject.Provider<ThemeColors> themeColorsEventProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FilterFragmentInjector(analyticsProvider, adapterFactoryProvider, dialogManagerProvider, themeApplierProvider, navigationHelperProvider, themeColorsEventProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // Fields are filled in this order. If one provider throws, the fields after it remain unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectThemeApplier(instance, themeApplierProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    // Stores the provider itself. FilterFragment passes it to FilterListAdapter and
    // CategoryAdapter instead of a resolved ThemeColors.
    injectThemeColorsEvent(instance, themeColorsEventProvider);
    // A single LiveData instance is resolved here. The fragment observes it in onViewCreated and
    // binds it into each flat-list row.
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    // initViewModel needs this factory during onCreate to obtain the fragment's FilterViewModel.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter writes one package-visible field and can be used alone to swap a single
   * dependency.
   */
  public static void injectAnalytics(FilterFragment instance, ServerVersion analytics) {
    instance.analytics = analytics;
  }

  public static void injectAdapterFactory(FilterFragment instance, TimeFormatHelper adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectDialogManager(FilterFragment instance, ClockSettings dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectThemeApplier(FilterFragment instance,
      PerformanceTraceRouter themeApplier) {
    instance.themeApplier = themeApplier;
  }

  public static void injectNavigationHelper(FilterFragment instance,
      ServiceNowManager navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectThemeColorsEvent(FilterFragment instance,
      javax.inject.Provider<ThemeColors> themeColorsEvent) {
    instance.themeColorsEvent = themeColorsEvent;
  }

  public static void injectThemeColorsLiveData(FilterFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(FilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
