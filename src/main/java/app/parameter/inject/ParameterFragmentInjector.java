/*
 * Dagger members injector that fills the dependency fields of a ParameterTemplateFragment from
 * providers passed at construction. injectMembers calls one static setter per provider. Most
 * setters receive a value from get at that moment. The ServerVersion, analytics and ThemeColors
 * providers are handed over as Provider objects, so the fragment resolves them when it needs them.
 * The static setters can also be used alone, and their names mostly do not describe the field they
 * fill, so check the body before using one. Because the fragment lives in another package, every
 * field written here must be public.
 */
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
 * Stateless apart from the final provider fields, so one injector can inject any number of
 * fragments.
 */
public final class ParameterFragmentInjector implements dagger.MembersInjector<ParameterTemplateFragment> {
  private final javax.inject.Provider<AlertMessageFormatter> alertTextProviderProvider;
  /**
   * Despite the name, this supplies a ServerVersion, and it is stored in the fragment as a
   * provider.
   */
  private final javax.inject.Provider<ServerVersion> sessionProviderProvider;
  private final javax.inject.Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider;
  private final javax.inject.Provider<TabMenuController> tabMenuControllerProvider;
  /**
   * Supplies the ClientScriptLogger that setSessionStore writes to clientScriptLogger.
   */
  private final javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider;
  private final javax.inject.Provider<CalendarFactory> dateTimePickerCalendarProviderProvider;
  private final javax.inject.Provider<FileVault2> fileVaultProvider;
  /**
   * A LiveData<Boolean> provider; the resolved LiveData object, not a Boolean value, goes into
   * isDark.
   */
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<Handler> mainThreadHandlerProvider;
  private final javax.inject.Provider<SettingsFlags> mobileCardsPropertyProviderProvider;
  /**
   * OfflineModeManager provider; its value fills offlineModeTracker through setUserManager.
   */
  private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
  private final javax.inject.Provider<ParameterDialogHelper> parameterDialogHelperProvider;
  /**
   * PageListAdapter provider, written to parameterPageAdapter by setCallbacks.
   */
  private final javax.inject.Provider<PageListAdapter> parameterPageAdapterProvider;
  private final javax.inject.Provider<ParameterPerformanceTracer> parameterPerformanceTrackerProvider;
  private final javax.inject.Provider<PermissionFacade> permissionFacadeProvider;
  private final javax.inject.Provider<AppPreferences> appPreferencesProvider;
  /**
   * Two theme bindings are kept apart: this one yields plain ThemeColors and is passed on as a
   * provider, while the next yields LiveData and is resolved during injection.
   */
  private final javax.inject.Provider<ThemeColors> themeColorsProviderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  /**
   * Supplies a RuleErrorDisplay despite its name; it fills misaLioErrorHandler.
   */
  private final javax.inject.Provider<RuleErrorDisplay> misaLioErrorHandlerProvider;
  /**
   * Supplies a ProviderMapViewModelFactory, stored as resourceProvider.
   */
  private final javax.inject.Provider<ProviderMapViewModelFactory> resourceProviderProvider;

  /**
   * Every provider here has a distinct type, so putting two arguments in the wrong order fails to
   * compile rather than misrouting a dependency.
   */
  public ParameterFragmentInjector(javax.inject.Provider<AlertMessageFormatter> alertTextProviderProvider, javax.inject.Provider<ServerVersion> sessionProviderProvider, javax.inject.Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider, javax.inject.Provider<TabMenuController> tabMenuControllerProvider, javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider, javax.inject.Provider<CalendarFactory> dateTimePickerCalendarProviderProvider, javax.inject.Provider<FileVault2> fileVaultProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<Handler> mainThreadHandlerProvider, javax.inject.Provider<SettingsFlags> mobileCardsPropertyProviderProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<ParameterDialogHelper> parameterDialogHelperProvider, javax.inject.Provider<PageListAdapter> parameterPageAdapterProvider, javax.inject.Provider<ParameterPerformanceTracer> parameterPerformanceTrackerProvider, javax.inject.Provider<PermissionFacade> permissionFacadeProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<ThemeColors> themeColorsProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<RuleErrorDisplay> misaLioErrorHandlerProvider, javax.inject.Provider<ProviderMapViewModelFactory> resourceProviderProvider) {
    this.alertTextProviderProvider = alertTextProviderProvider;
    this.sessionProviderProvider = sessionProviderProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.tabMenuControllerProvider = tabMenuControllerProvider;
    this.clientScriptLoggerProvider = clientScriptLoggerProvider;
    this.dateTimePickerCalendarProviderProvider = dateTimePickerCalendarProviderProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.isDarkProvider = isDarkProvider;
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.parameterDialogHelperProvider = parameterDialogHelperProvider;
    this.parameterPageAdapterProvider = parameterPageAdapterProvider;
    this.parameterPerformanceTrackerProvider = parameterPerformanceTrackerProvider;
    this.permissionFacadeProvider = permissionFacadeProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.themeColorsProviderProvider = themeColorsProviderProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.misaLioErrorHandlerProvider = misaLioErrorHandlerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Mirrors the constructor argument for argument and returns it as the MembersInjector interface.
   */
  public static dagger.MembersInjector<ParameterTemplateFragment> create(javax.inject.Provider<AlertMessageFormatter> alertTextProviderProvider, javax.inject.Provider<ServerVersion> sessionProviderProvider, javax.inject.Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider, javax.inject.Provider<TabMenuController> tabMenuControllerProvider, javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider, javax.inject.Provider<CalendarFactory> dateTimePickerCalendarProviderProvider, javax.inject.Provider<FileVault2> fileVaultProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<Handler> mainThreadHandlerProvider, javax.inject.Provider<SettingsFlags> mobileCardsPropertyProviderProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<ParameterDialogHelper> parameterDialogHelperProvider, javax.inject.Provider<PageListAdapter> parameterPageAdapterProvider, javax.inject.Provider<ParameterPerformanceTracer> parameterPerformanceTrackerProvider, javax.inject.Provider<PermissionFacade> permissionFacadeProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<ThemeColors> themeColorsProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<RuleErrorDisplay> misaLioErrorHandlerProvider, javax.inject.Provider<ProviderMapViewModelFactory> resourceProviderProvider) {
    return new ParameterFragmentInjector(alertTextProviderProvider, sessionProviderProvider, appseeAnalyticsTrackerProvider, tabMenuControllerProvider, clientScriptLoggerProvider, dateTimePickerCalendarProviderProvider, fileVaultProvider, isDarkProvider, mainThreadHandlerProvider, mobileCardsPropertyProviderProvider, offlineModeTrackerProvider, parameterDialogHelperProvider, parameterPageAdapterProvider, parameterPerformanceTrackerProvider, permissionFacadeProvider, appPreferencesProvider, themeColorsProviderProvider, themeColorsProvider, misaLioErrorHandlerProvider, resourceProviderProvider);
  }

  /**
   * Runs the setters in field order; if any get throws, the fields after it stay unset on this
   * fragment.
   */
  @Override
  public void injectMembers(ParameterTemplateFragment instance) {
    // alertTextProvider takes a resolved AlertMessageFormatter, even though the setter is called
    // setNavigator.
    setNavigator(instance, alertTextProviderProvider.get());
    // Stored as a provider, so the fragment gets a ServerVersion only when it calls get, not one
    // fixed at injection.
    setRepository(instance, sessionProviderProvider);
    // The analytics tracker is also stored as a provider, keeping its creation out of injection.
    setAnalytics(instance, appseeAnalyticsTrackerProvider);
    setMenuController(instance, tabMenuControllerProvider.get());
    setSessionStore(instance, clientScriptLoggerProvider.get());
    // setDialogHelper fills dateTimePickerCalendarProvider with a CalendarFactory; the
    // ParameterDialogHelper goes through setListener further down.
    setDialogHelper(instance, dateTimePickerCalendarProviderProvider.get());
    setRouter(instance, fileVaultProvider.get());
    setProgress(instance, isDarkProvider.get());
    // mainThreadHandler gets whatever Handler the graph binds; this injector does not choose its
    // looper.
    setHandler(instance, mainThreadHandlerProvider.get());
    // setEventBus fills mobileCardsPropertyProvider with SettingsFlags.
    setEventBus(instance, mobileCardsPropertyProviderProvider.get());
    setUserManager(instance, offlineModeTrackerProvider.get());
    setListener(instance, parameterDialogHelperProvider.get());
    setCallbacks(instance, parameterPageAdapterProvider.get());
    // setViewModel stores a ParameterPerformanceTracer, not a view model.
    setViewModel(instance, parameterPerformanceTrackerProvider.get());
    // setResources and setUtils fill permissionFacade and appPreferences respectively.
    setResources(instance, permissionFacadeProvider.get());
    setUtils(instance, appPreferencesProvider.get());
    // Only ThemeColors stays a provider here; the LiveData form on the next line is resolved now,
    // so both must be bound in the graph.
    setStateProvider(instance, themeColorsProviderProvider);
    setState(instance, themeColorsProvider.get());
    setFormatter(instance, misaLioErrorHandlerProvider.get());
    // The view model factory is resolved last and written to resourceProvider by setNetwork.
    setNetwork(instance, resourceProviderProvider.get());
  }

  /**
   * Each static setter is a single field write with no null check, so passing null clears that
   * field on the fragment.
   */
  public static void setNavigator(ParameterTemplateFragment parameterTemplateFragment,
      AlertMessageFormatter alertTextProvider) {
    parameterTemplateFragment.alertTextProvider = alertTextProvider;
  }

  /**
   * Stores the provider itself, so the fragment decides when to call get.
   */
  public static void setRepository(ParameterTemplateFragment parameterTemplateFragment,
      javax.inject.Provider<ServerVersion> sessionProvider) {
    parameterTemplateFragment.sessionProvider = sessionProvider;
  }

  public static void setAnalytics(ParameterTemplateFragment parameterTemplateFragment,
      javax.inject.Provider<AppseeAnalytics> appseeAnalyticsTracker) {
    parameterTemplateFragment.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  /**
   * Resolved TabMenuController; setMenuController's name matches its field, unlike most setters
   * here.
   */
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
   * Stores the LiveData object itself, so later value changes are visible through it rather than a
   * Boolean copied at injection.
   */
  public static void setProgress(ParameterTemplateFragment parameterTemplateFragment,
      LiveData<Boolean> isDark) {
    parameterTemplateFragment.isDark = isDark;
  }

  public static void setHandler(ParameterTemplateFragment parameterTemplateFragment,
      Handler mainThreadHandler) {
    parameterTemplateFragment.mainThreadHandler = mainThreadHandler;
  }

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
   * Takes the ThemeColors provider, while setState below takes the LiveData form; their distinct
   * types stop the compiler from accepting one in place of the other.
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

  /**
   * Last setter; like the others it returns nothing and can be called after injection to replace a
   * single dependency.
   */
  public static void setNetwork(ParameterTemplateFragment parameterTemplateFragment,
      ProviderMapViewModelFactory resourceProvider) {
    parameterTemplateFragment.resourceProvider = resourceProvider;
  }
}
