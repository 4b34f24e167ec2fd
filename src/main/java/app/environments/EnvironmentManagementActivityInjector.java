/*
 * Dagger members injector for EnvironmentManagementActivity. It stores twelve providers at
 * construction. In injectMembers it resolves them and assigns each value to one activity field
 * through a static injectX method. Only the instance-switch flag is passed on as a
 * Provider<Boolean>, so the activity can obtain the flag later rather than holding a value fixed
 * at injection. The activity lives in another package, so each field assigned here must be public.
 */
package app.environments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import app.state.ReportNavigator;

import app.state.ThemeColors;

import app.barcode.sync.EnvironmentRepository;

import app.core2.ServiceNowManager;

import app.notifications2.NotificationPermissionHelper;

import app.res.OfflineModeManager;

import offline2.OfflineStatusPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EnvironmentManagementActivityInjector implements MembersInjector<EnvironmentManagementActivity> {
    private final javax.inject.Provider<EnvironmentModel> environmentModelProvider;
    private final javax.inject.Provider<LoginErrorHandler> environmentErrorHandlerProvider;
    private final javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider;
    /**
     * Unlike the other fields, this provider is never resolved here; injectSelected gives it to
     * the activity as is.
     */
    private final Provider<Boolean> instanceSwitchEnabledFlagProviderProvider;
    private final javax.inject.Provider<OfflineModeManager> navigatorProvider;
    private final javax.inject.Provider<OfflineStatusPresenter> environmentSwitcherProvider;
    private final javax.inject.Provider<AppPreferences> preferencesProvider;
    private final javax.inject.Provider<NotificationPermissionHelper> pushNotificationPermissionHelperProvider;
    private final javax.inject.Provider<ServiceNowManager> sessionManagerProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<ReportNavigator> themeManagerProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Stores providers only; nothing is resolved until injectMembers runs.
     */
    public EnvironmentManagementActivityInjector(javax.inject.Provider<EnvironmentModel> environmentModelProvider, javax.inject.Provider<LoginErrorHandler> environmentErrorHandlerProvider, javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider, Provider<Boolean> instanceSwitchEnabledFlagProviderProvider, javax.inject.Provider<OfflineModeManager> navigatorProvider, javax.inject.Provider<OfflineStatusPresenter> environmentSwitcherProvider, javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<NotificationPermissionHelper> pushNotificationPermissionHelperProvider, javax.inject.Provider<ServiceNowManager> sessionManagerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ReportNavigator> themeManagerProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.environmentModelProvider = environmentModelProvider;
        this.environmentErrorHandlerProvider = environmentErrorHandlerProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
        this.instanceSwitchEnabledFlagProviderProvider = instanceSwitchEnabledFlagProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.environmentSwitcherProvider = environmentSwitcherProvider;
        this.preferencesProvider = preferencesProvider;
        this.pushNotificationPermissionHelperProvider = pushNotificationPermissionHelperProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.themeManagerProvider = themeManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Returns the injector typed as MembersInjector<EnvironmentManagementActivity>, so callers see
     * only the interface.
     */
    public static MembersInjector<EnvironmentManagementActivity> create(javax.inject.Provider<EnvironmentModel> environmentModelProvider, javax.inject.Provider<LoginErrorHandler> environmentErrorHandlerProvider, javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider, Provider<Boolean> instanceSwitchEnabledFlagProviderProvider, javax.inject.Provider<OfflineModeManager> navigatorProvider, javax.inject.Provider<OfflineStatusPresenter> environmentSwitcherProvider, javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<NotificationPermissionHelper> pushNotificationPermissionHelperProvider, javax.inject.Provider<ServiceNowManager> sessionManagerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ReportNavigator> themeManagerProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new EnvironmentManagementActivityInjector(environmentModelProvider, environmentErrorHandlerProvider, environmentRepositoryProvider, instanceSwitchEnabledFlagProviderProvider, navigatorProvider, environmentSwitcherProvider, preferencesProvider, pushNotificationPermissionHelperProvider, sessionManagerProvider, themeColorsLiveDataProvider, themeManagerProvider, viewModelFactoryProvider);
    }

    /**
     * Resolves eleven providers once per call, in field order, and passes the flag provider
     * unresolved. Injecting the same activity again overwrites every field with fresh provider
     * results.
     */
    @Override
    public void injectMembers(EnvironmentManagementActivity instance) {
        injectEnvironment(instance, environmentModelProvider.get());
        injectPresenter(instance, environmentErrorHandlerProvider.get());
        injectProgress(instance, environmentRepositoryProvider.get());
        injectSelected(instance, instanceSwitchEnabledFlagProviderProvider);
        injectNavigator(instance, navigatorProvider.get());
        injectFlow(instance, environmentSwitcherProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectRouter(instance, pushNotificationPermissionHelperProvider.get());
        injectState(instance, sessionManagerProvider.get());
        injectViewState(instance, themeColorsLiveDataProvider.get());
        injectAnalytics(instance, themeManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Each static injector assigns one field with no check, so passing null stores null; any of
     * them can be called directly to set a single field.
     */
    public static void injectEnvironment(EnvironmentManagementActivity activity, EnvironmentModel environmentModel) {
        activity.environmentModel = environmentModel;
    }

    /**
     * Several method names differ from the fields they set, so go by the body. injectPresenter
     * sets environmentErrorHandler and injectProgress sets environmentRepository. injectNavigator
     * sets navigator from an OfflineModeManager, and injectFlow sets environmentSwitcher from an
     * OfflineStatusPresenter. injectRouter sets pushNotificationPermissionHelper, and
     * injectAnalytics sets themeManager from a ReportNavigator.
     */
    public static void injectPresenter(EnvironmentManagementActivity activity, LoginErrorHandler environmentErrorHandler) {
        activity.environmentErrorHandler = environmentErrorHandler;
    }

    public static void injectProgress(EnvironmentManagementActivity activity, EnvironmentRepository environmentRepository) {
        activity.environmentRepository = environmentRepository;
    }

    public static void injectSelected(EnvironmentManagementActivity activity, Provider<Boolean> instanceSwitchEnabledFlagProvider) {
        activity.instanceSwitchEnabledFlagProvider = instanceSwitchEnabledFlagProvider;
    }

    public static void injectNavigator(EnvironmentManagementActivity activity, OfflineModeManager navigator) {
        activity.navigator = navigator;
    }

    public static void injectFlow(EnvironmentManagementActivity activity, OfflineStatusPresenter environmentSwitcher) {
        activity.environmentSwitcher = environmentSwitcher;
    }

    public static void injectPreferences(EnvironmentManagementActivity activity, AppPreferences preferences) {
        activity.preferences = preferences;
    }

    public static void injectRouter(EnvironmentManagementActivity activity, NotificationPermissionHelper pushNotificationPermissionHelper) {
        activity.pushNotificationPermissionHelper = pushNotificationPermissionHelper;
    }

    public static void injectState(EnvironmentManagementActivity activity, ServiceNowManager sessionManager) {
        activity.sessionManager = sessionManager;
    }

    /**
     * Stores the LiveData object itself, so the activity sees the current ThemeColors only when it
     * reads or observes it.
     */
    public static void injectViewState(EnvironmentManagementActivity activity, LiveData<ThemeColors> themeColorsLiveData) {
        activity.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectAnalytics(EnvironmentManagementActivity activity, ReportNavigator themeManager) {
        activity.themeManager = themeManager;
    }

    public static void injectViewModelFactory(EnvironmentManagementActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
