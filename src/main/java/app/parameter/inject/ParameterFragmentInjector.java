package app.parameter.inject;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import app.alert.AlertMessageFormatter;
import app.clientscript.ClientScriptLogger;
import app.core2.ServerVersion;
import app.di.factories.PageListAdapter;
import app.res.OfflineModeManager;
import app.parameter.dialog.CalendarFactory;
import app.parameter.dialog.ParameterDialogHelper;
import app.permission.PermissionFacade;
import app.settings2.SettingsFlags;
import app.state.ThemeColors;
import app.storage.FileVault2;
import viewmodel.ProviderMapViewModelFactory;

import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.AppseeAnalytics;

/**
 * Each setter writes one fragment field; method names often differ from the field assigned, so the
 * field name is the one to rely on.
 */
public final class ParameterFragmentInjector implements dagger.MembersInjector<ParameterTemplateFragment> {
  public static void setNavigator(ParameterTemplateFragment parameterTemplateFragment,
      AlertMessageFormatter alertTextProvider) {
    parameterTemplateFragment.alertTextProvider = alertTextProvider;
  }

  /**
   * Stores a provider, not a ServerVersion, so the value is read only when the fragment calls get.
   */
  public static void setRepository(ParameterTemplateFragment parameterTemplateFragment,
      javax.inject.Provider<ServerVersion> sessionProvider) {
    parameterTemplateFragment.sessionProvider = sessionProvider;
  }

  public static void setAnalytics(ParameterTemplateFragment parameterTemplateFragment,
      javax.inject.Provider<AppseeAnalytics> appseeAnalyticsTracker) {
    parameterTemplateFragment.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  public static void setMenuController(ParameterTemplateFragment parameterTemplateFragment,
      TabMenuController tabMenuController) {
    parameterTemplateFragment.tabMenuController = tabMenuController;
  }

  public static void setSessionStore(ParameterTemplateFragment parameterTemplateFragment,
      ClientScriptLogger clientScriptLogger) {
    parameterTemplateFragment.clientScriptLogger = clientScriptLogger;
  }

  public static void setDialogHelper(ParameterTemplateFragment parameterTemplateFragment,
      CalendarFactory dateTimePickerCalendarProvider) {
    parameterTemplateFragment.dateTimePickerCalendarProvider = dateTimePickerCalendarProvider;
  }

  public static void setRouter(ParameterTemplateFragment parameterTemplateFragment,
      FileVault2 fileVault) {
    parameterTemplateFragment.fileVault = fileVault;
  }

  /**
   * Despite its name, this assigns the isDark LiveData.
   */
  public static void setProgress(ParameterTemplateFragment parameterTemplateFragment,
      LiveData<Boolean> isDark) {
    parameterTemplateFragment.isDark = isDark;
  }

  public static void setHandler(ParameterTemplateFragment parameterTemplateFragment,
      Handler mainThreadHandler) {
    parameterTemplateFragment.mainThreadHandler = mainThreadHandler;
  }

  /**
   * Assigns the SettingsFlags field named mobileCardsPropertyProvider, not an event bus.
   */
  public static void setEventBus(ParameterTemplateFragment parameterTemplateFragment,
      SettingsFlags mobileCardsPropertyProvider) {
    parameterTemplateFragment.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void setUserManager(ParameterTemplateFragment parameterTemplateFragment,
      OfflineModeManager offlineModeTracker) {
    parameterTemplateFragment.offlineModeTracker = offlineModeTracker;
  }

  public static void setListener(ParameterTemplateFragment parameterTemplateFragment,
      ParameterDialogHelper parameterDialogHelper) {
    parameterTemplateFragment.parameterDialogHelper = parameterDialogHelper;
  }

  public static void setCallbacks(ParameterTemplateFragment parameterTemplateFragment,
      PageListAdapter parameterPageAdapter) {
    parameterTemplateFragment.parameterPageAdapter = parameterPageAdapter;
  }

  public static void setViewModel(ParameterTemplateFragment parameterTemplateFragment,
      ParameterPerformanceTracer parameterPerformanceTracker) {
    parameterTemplateFragment.parameterPerformanceTracker = parameterPerformanceTracker;
  }

  public static void setResources(ParameterTemplateFragment parameterTemplateFragment,
      PermissionFacade permissionFacade) {
    parameterTemplateFragment.permissionFacade = permissionFacade;
  }

  public static void setUtils(ParameterTemplateFragment parameterTemplateFragment,
      AppPreferences appPreferences) {
    parameterTemplateFragment.appPreferences = appPreferences;
  }

  /**
   * Two theme color sources are kept: this provider and the LiveData set by setState.
   */
  public static void setStateProvider(ParameterTemplateFragment parameterTemplateFragment,
      javax.inject.Provider<ThemeColors> themeColorsProvider) {
    parameterTemplateFragment.themeColorsProvider = themeColorsProvider;
  }

  public static void setState(ParameterTemplateFragment parameterTemplateFragment,
      LiveData<ThemeColors> themeColors) {
    parameterTemplateFragment.themeColors = themeColors;
  }

  public static void setFormatter(ParameterTemplateFragment parameterTemplateFragment,
      RuleErrorDisplay misaLioErrorHandler) {
    parameterTemplateFragment.misaLioErrorHandler = misaLioErrorHandler;
  }

  public static void setNetwork(ParameterTemplateFragment parameterTemplateFragment,
      ProviderMapViewModelFactory resourceProvider) {
    parameterTemplateFragment.resourceProvider = resourceProvider;
  }
}
