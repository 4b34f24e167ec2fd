package app.document;

import androidx.lifecycle.LiveData;

import app.res.OfflineModeManager;
import app.state.ThemeColors;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import dagger.MembersInjector;

/**
 * Field injector for the sheet; each method sets one package-visible field, and all must run
 * before the sheet builds its dialog or view.
 */
public final class ActionBottomSheetInjector implements MembersInjector<ActionBottomSheet> {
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
