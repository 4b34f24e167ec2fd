package app.environments;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.environments.SsoFragment;
import com.zennetec.mobilesky.utils.NetworkHelper;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import app.state.ThemeColors;

import app.core2.ServiceNowManager;

import app.ui2.NetworkSettingsPrompt;

import app.upload2.NetworkMonitor;

import app.res.ThemedDialogBuilderFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field setters for SsoFragment. Method names often differ from the field set, for example
 * injectFactory sets adapter, so match on parameter type.
 */
public final class EnvironmentFragmentInjector implements MembersInjector<SsoFragment> {
    public static void injectFactory(SsoFragment fragment, EnvironmentListAdapter adapter) {
        fragment.adapter = adapter;
    }

    /**
     * Analytics is stored as a provider, so the fragment resolves it when used, not at injection
     * time.
     */
    public static void injectTracker(SsoFragment fragment,
            Provider<AppseeAnalytics> appseeAnalyticsTracker) {
        fragment.appseeAnalyticsTracker = appseeAnalyticsTracker;
    }

    public static void injectNavigation(SsoFragment fragment, NetworkSettingsPrompt connectionAlertManager) {
        fragment.connectionAlertManager = connectionAlertManager;
    }

    public static void injectRouter(SsoFragment fragment, NetworkMonitor connectivityHelper) {
        fragment.connectivityHelper = connectivityHelper;
    }

    public static void injectModel(SsoFragment fragment, EnvironmentModel activeEnvironment) {
        fragment.activeEnvironment = activeEnvironment;
    }

    public static void injectPresenter(SsoFragment fragment, LoginErrorHandler viewModelFactoryHolder) {
        fragment.viewModelFactoryHolder = viewModelFactoryHolder;
    }

    public static void injectHandler(SsoFragment fragment, Handler handler) {
        fragment.handler = handler;
    }

    public static void injectUtils(SsoFragment fragment, NetworkHelper helper) {
        fragment.helper = helper;
    }

    public static void injectState(SsoFragment fragment, ServiceNowManager serviceNow) {
        fragment.serviceNow = serviceNow;
    }

    /**
     * Both a ThemeColors provider and a LiveData are injected; they are separate fields and each
     * needs its own setter call.
     */
    public static void injectSettings(SsoFragment fragment, Provider<ThemeColors> themeColors) {
        fragment.themeColors = themeColors;
    }

    public static void injectViewState(SsoFragment fragment, LiveData<ThemeColors> themeColorsLiveData) {
        fragment.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectMessages(SsoFragment fragment, ThemedDialogBuilderFactory themedAlertDialog) {
        fragment.themedAlertDialog = themedAlertDialog;
    }

    public static void injectViewModelFactory(SsoFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
