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

/**
 * Field setters for EnvironmentManagementActivity. Method names do not always match the field they
 * set, for example injectAnalytics sets themeManager and injectPresenter sets
 * environmentErrorHandler, so match on parameter type, not name.
 */
public final class EnvironmentManagementActivityInjector implements MembersInjector<EnvironmentManagementActivity> {
    public static void injectEnvironment(EnvironmentManagementActivity activity, EnvironmentModel environmentModel) {
        activity.environmentModel = environmentModel;
    }

    public static void injectPresenter(EnvironmentManagementActivity activity, LoginErrorHandler environmentErrorHandler) {
        activity.environmentErrorHandler = environmentErrorHandler;
    }

    public static void injectProgress(EnvironmentManagementActivity activity, EnvironmentRepository environmentRepository) {
        activity.environmentRepository = environmentRepository;
    }

    /**
     * The flag is stored as a provider, so the activity reads its current value when it asks
     * rather than at injection time.
     */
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
