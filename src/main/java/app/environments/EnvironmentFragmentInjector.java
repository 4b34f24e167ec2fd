/*
 * Dagger members injector that fills the dependency fields of an SsoFragment. The constructor and
 * create only store thirteen providers; injectMembers later resolves them and hands each value to
 * a static injectX method, which assigns one fragment field. The analytics tracker and ThemeColors
 * are handed over as providers rather than values, so the fragment resolves them itself later.
 * Because SsoFragment sits in another package, every field set here must be public.
 */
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

public final class EnvironmentFragmentInjector implements MembersInjector<SsoFragment> {
    /**
     * Provider and javax.inject.Provider name the same interface here, since the short name is
     * imported from javax.inject; the mixed spelling has no effect.
     */
    private final javax.inject.Provider<EnvironmentListAdapter> adapterProvider;
    private final Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider;
    private final javax.inject.Provider<NetworkSettingsPrompt> connectionAlertManagerProvider;
    private final javax.inject.Provider<NetworkMonitor> connectivityHelperProvider;
    private final javax.inject.Provider<EnvironmentModel> activeEnvironmentProvider;
    /**
     * Supplies the LoginErrorHandler that injectPresenter stores in the fragment's
     * loginErrorHandler field.
     */
    private final javax.inject.Provider<LoginErrorHandler> viewModelFactoryHolderProvider;
    private final javax.inject.Provider<Handler> handlerProvider;
    private final javax.inject.Provider<NetworkHelper> helperProvider;
    private final javax.inject.Provider<ServiceNowManager> serviceNowProvider;
    private final Provider<ThemeColors> themeColorsProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<ThemedDialogBuilderFactory> themedAlertDialogProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only stores the providers; no dependency is resolved until injectMembers runs.
     */
    public EnvironmentFragmentInjector(javax.inject.Provider<EnvironmentListAdapter> adapterProvider, Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider, javax.inject.Provider<NetworkSettingsPrompt> connectionAlertManagerProvider, javax.inject.Provider<NetworkMonitor> connectivityHelperProvider, javax.inject.Provider<EnvironmentModel> activeEnvironmentProvider, javax.inject.Provider<LoginErrorHandler> viewModelFactoryHolderProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<NetworkHelper> helperProvider, javax.inject.Provider<ServiceNowManager> serviceNowProvider, Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedDialogBuilderFactory> themedAlertDialogProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.adapterProvider = adapterProvider;
        this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
        this.connectionAlertManagerProvider = connectionAlertManagerProvider;
        this.connectivityHelperProvider = connectivityHelperProvider;
        this.activeEnvironmentProvider = activeEnvironmentProvider;
        this.viewModelFactoryHolderProvider = viewModelFactoryHolderProvider;
        this.handlerProvider = handlerProvider;
        this.helperProvider = helperProvider;
        this.serviceNowProvider = serviceNowProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.themedAlertDialogProvider = themedAlertDialogProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Same as the constructor, but typed as MembersInjector<SsoFragment> so callers depend only on
     * the interface.
     */
    public static MembersInjector<SsoFragment> create(javax.inject.Provider<EnvironmentListAdapter> adapterProvider, Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider, javax.inject.Provider<NetworkSettingsPrompt> connectionAlertManagerProvider, javax.inject.Provider<NetworkMonitor> connectivityHelperProvider, javax.inject.Provider<EnvironmentModel> activeEnvironmentProvider, javax.inject.Provider<LoginErrorHandler> viewModelFactoryHolderProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<NetworkHelper> helperProvider, javax.inject.Provider<ServiceNowManager> serviceNowProvider, Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedDialogBuilderFactory> themedAlertDialogProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new EnvironmentFragmentInjector(adapterProvider, appseeAnalyticsTrackerProvider, connectionAlertManagerProvider, connectivityHelperProvider, activeEnvironmentProvider, viewModelFactoryHolderProvider, handlerProvider, helperProvider, serviceNowProvider, themeColorsProvider, themeColorsLiveDataProvider, themedAlertDialogProvider, viewModelFactoryProvider);
    }

    /**
     * Resolves each provider once per call, in field order, and assigns the results; eleven of the
     * thirteen fields receive a resolved value, and the other two receive a provider.
     */
    @Override
    public void injectMembers(SsoFragment instance) {
        injectFactory(instance, adapterProvider.get());
        // Passes the provider itself, so the fragment decides when, and how often, to obtain the
        // analytics tracker.
        injectTracker(instance, appseeAnalyticsTrackerProvider);
        injectNavigation(instance, connectionAlertManagerProvider.get());
        injectRouter(instance, connectivityHelperProvider.get());
        injectModel(instance, activeEnvironmentProvider.get());
        injectPresenter(instance, viewModelFactoryHolderProvider.get());
        // Values are fetched at injection time, so a fragment injected twice ends up with whatever
        // its providers return on the second call.
        injectHandler(instance, handlerProvider.get());
        injectUtils(instance, helperProvider.get());
        injectState(instance, serviceNowProvider.get());
        // Like the tracker, ThemeColors stays behind a provider, while the LiveData of ThemeColors
        // on the next line is resolved now.
        injectSettings(instance, themeColorsProvider);
        injectViewState(instance, themeColorsLiveDataProvider.get());
        injectMessages(instance, themedAlertDialogProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Each static injector sets exactly one field and can be called on its own to set that field
     * without a provider; none of them checks its argument for null.
     */
    public static void injectFactory(SsoFragment fragment, EnvironmentListAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void injectTracker(SsoFragment fragment,
            Provider<AppseeAnalytics> appseeAnalyticsTracker) {
        fragment.appseeAnalyticsTracker = appseeAnalyticsTracker;
    }

    /**
     * Method names here do not match the fields they set, so go by the body: injectNavigation sets
     * connectionAlertManager, injectRouter sets connectivityHelper and injectModel sets
     * activeEnvironment.
     */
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
        fragment.loginErrorHandler = viewModelFactoryHolder;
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
