/*
 * A Dagger members injector that fills the four package-private fields of ActionBottomSheet from
 * its providers. The analytics provider is stored as a provider, so the tracker is looked up on
 * each tracked click. The offline state, theme colors and connectivity monitor are each resolved
 * once per injectMembers call and kept as plain values.
 */
package app.document;

import androidx.lifecycle.LiveData;

import app.res.OfflineModeManager;
import app.state.ThemeColors;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import dagger.MembersInjector;

public final class ActionBottomSheetInjector implements MembersInjector<ActionBottomSheet> {
  private final Provider<AppseeAnalytics> providerProvider;
  private final javax.inject.Provider<LiveData<Boolean>> stateProvider;
  private final javax.inject.Provider<ThemeColors> themeProvider;
  private final javax.inject.Provider<OfflineModeManager> monitorProvider;

  public ActionBottomSheetInjector(Provider<AppseeAnalytics> providerProvider, javax.inject.Provider<LiveData<Boolean>> stateProvider, javax.inject.Provider<ThemeColors> themeProvider, javax.inject.Provider<OfflineModeManager> monitorProvider) {
    this.providerProvider = providerProvider;
    this.stateProvider = stateProvider;
    this.themeProvider = themeProvider;
    this.monitorProvider = monitorProvider;
  }

  public static MembersInjector<ActionBottomSheet> create(Provider<AppseeAnalytics> providerProvider, javax.inject.Provider<LiveData<Boolean>> stateProvider, javax.inject.Provider<ThemeColors> themeProvider, javax.inject.Provider<OfflineModeManager> monitorProvider) {
    return new ActionBottomSheetInjector(providerProvider, stateProvider, themeProvider, monitorProvider);
  }

  /**
   * Each call resolves the three non-analytics providers afresh; none of the four assignments
   * depends on another, so their order does not matter.
   */
  @Override
  public void injectMembers(ActionBottomSheet instance) {
    injectAnalytics(instance, providerProvider);
    injectOfflineState(instance, stateProvider.get());
    injectTheme(instance, themeProvider.get());
    injectNetworkMonitor(instance, monitorProvider.get());
  }

  /**
   * Stores the provider itself rather than a tracker, which defers resolution until a click is
   * tracked.
   */
  public static void injectAnalytics(
      ActionBottomSheet instance, Provider<AppseeAnalytics> provider) {
    instance.analyticsTracker = provider;
  }

  public static void injectOfflineState(ActionBottomSheet instance, LiveData<Boolean> state) {
    instance.offlineState = state;
  }

  public static void injectTheme(ActionBottomSheet instance, ThemeColors theme) {
    instance.colors = theme;
  }

  public static void injectNetworkMonitor(ActionBottomSheet instance, OfflineModeManager monitor) {
    instance.networkMonitor = monitor;
  }
}
