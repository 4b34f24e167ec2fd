package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;

import app.di.factories3.PerformanceTraceRouter;

import app.itemstream.DataGroupInfo;

import app.settings2.ClockSettings;

import app.state.ThemeColors;

/**
 * Field setters used by dependency injection for FilterFragment. They must run before onCreate,
 * which reads viewModelFactory.
 */
public final class FilterFragmentInjector implements dagger.MembersInjector<FilterFragment> {
  public static void injectAnalytics(FilterFragment instance, ServerVersion analytics) {
    instance.analytics = analytics;
  }

  public static void injectAdapterFactory(FilterFragment instance, DataGroupInfo adapterFactory) {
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

  /**
   * Both adapters in host mode receive this provider.
   */
  public static void injectThemeColorsEvent(FilterFragment instance,
      javax.inject.Provider<ThemeColors> themeColorsEvent) {
    instance.themeColorsEvent = themeColorsEvent;
  }

  /**
   * Observed in onViewCreated and bound into each flat filter row.
   */
  public static void injectThemeColorsLiveData(FilterFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(FilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
