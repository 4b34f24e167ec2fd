/*
 * Dagger members injector that fills the package-private dependency fields of
 * ActivityStreamFragment. The constructor, or create, stores one provider per dependency.
 * injectMembers resolves each provider with get() at injection time, except analytics, whose
 * provider is stored as is so the fragment can fetch an instance on each use. Each static inject
 * method sets one field and can be called on its own. Injection must happen before onCreateView,
 * which reads the adapter and themeLiveData, and before any click, which reads the upload policy
 * and network monitor.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.state.ThemeColors;

import app.core2.ServiceNowManager;

import app.core2.ServerVersion;

import activitystream.ActivityStreamAdapter;

import app.res.OfflineModeManager;

import app.upload2.NetworkMonitor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ActivityStreamFragmentInjector
        implements MembersInjector<ActivityStreamFragment> {
    /**
     * Several providers are named after other types: downloadPolicyProvider supplies the
     * OfflineModeManager kept in uploadPolicy, and managerProvider supplies the ServiceNowManager
     * kept in appConfig.
     */
    private final Provider<AppseeAnalytics> providerProvider;
    private final javax.inject.Provider<ActivityStreamAdapter> activityStreamAdapterProvider;
    private final javax.inject.Provider<ServerVersion> permissionCheckerProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<ServiceNowManager> managerProvider;
    private final javax.inject.Provider<OfflineModeManager> downloadPolicyProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
    private final javax.inject.Provider<NetworkMonitor> networkStateProvider;

    /**
     * Only stores the providers; nothing is created until injectMembers runs.
     */
    public ActivityStreamFragmentInjector(Provider<AppseeAnalytics> providerProvider, javax.inject.Provider<ActivityStreamAdapter> activityStreamAdapterProvider, javax.inject.Provider<ServerVersion> permissionCheckerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ServiceNowManager> managerProvider, javax.inject.Provider<OfflineModeManager> downloadPolicyProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<NetworkMonitor> networkStateProvider) {
        this.providerProvider = providerProvider;
        this.activityStreamAdapterProvider = activityStreamAdapterProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.gsonProvider = gsonProvider;
        this.managerProvider = managerProvider;
        this.downloadPolicyProvider = downloadPolicyProvider;
        this.liveDataProvider = liveDataProvider;
        this.networkStateProvider = networkStateProvider;
    }

    /**
     * Static factory that matches the constructor and returns the result as the MembersInjector
     * interface.
     */
    public static MembersInjector<ActivityStreamFragment> create(Provider<AppseeAnalytics> providerProvider, javax.inject.Provider<ActivityStreamAdapter> activityStreamAdapterProvider, javax.inject.Provider<ServerVersion> permissionCheckerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ServiceNowManager> managerProvider, javax.inject.Provider<OfflineModeManager> downloadPolicyProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<NetworkMonitor> networkStateProvider) {
        return new ActivityStreamFragmentInjector(providerProvider, activityStreamAdapterProvider, permissionCheckerProvider, gsonProvider, managerProvider, downloadPolicyProvider, liveDataProvider, networkStateProvider);
    }

    /**
     * Calls get() on each call, so whether the fragment shares instances with other objects
     * depends on each provider's scope.
     */
    @Override
    public void injectMembers(ActivityStreamFragment instance) {
        injectAnalyticsProvider(instance, providerProvider);
        injectAdapter(instance, activityStreamAdapterProvider.get());
        injectPermissionChecker(instance, permissionCheckerProvider.get());
        injectGson(instance, gsonProvider.get());
        injectAppConfig(instance, managerProvider.get());
        injectUploadPolicy(instance, downloadPolicyProvider.get());
        injectThemeLiveData(instance, liveDataProvider.get());
        injectNetworkState(instance, networkStateProvider.get());
    }

    /**
     * Stores the provider, not an instance; the fragment calls get() when tracking and checks the
     * result for null.
     */
    public static void injectAnalyticsProvider(ActivityStreamFragment activityStreamFragment,
                                               Provider<AppseeAnalytics> provider) {
        activityStreamFragment.analyticsProvider = provider;
    }

    public static void injectAdapter(ActivityStreamFragment activityStreamFragment,
                                     ActivityStreamAdapter activityStreamAdapter) {
        activityStreamFragment.adapter = activityStreamAdapter;
    }

    /**
     * Fills permissionChecker, which the gallery buttons consult for attachment upload support.
     */
    public static void injectPermissionChecker(ActivityStreamFragment activityStreamFragment,
                                               ServerVersion permissionChecker) {
        activityStreamFragment.permissionChecker = permissionChecker;
    }

    public static void injectGson(ActivityStreamFragment activityStreamFragment,
                                  Gson gson) {
        activityStreamFragment.gson = gson;
    }

    public static void injectAppConfig(ActivityStreamFragment activityStreamFragment,
                                       ServiceNowManager manager) {
        activityStreamFragment.appConfig = manager;
    }

    /**
     * Fills uploadPolicy from the argument named downloadPolicy; the fragment reads its offline
     * mode for the gallery flag and for attachment uploads.
     */
    public static void injectUploadPolicy(ActivityStreamFragment activityStreamFragment,
                                          OfflineModeManager downloadPolicy) {
        activityStreamFragment.uploadPolicy = downloadPolicy;
    }

    /**
     * Fills themeLiveData, which onCreateView hands to the binding and observeTheme watches for
     * icon tints.
     */
    public static void injectThemeLiveData(ActivityStreamFragment activityStreamFragment,
                                           LiveData<ThemeColors> liveData) {
        activityStreamFragment.themeLiveData = liveData;
    }

    /**
     * Fills networkState2, the second connectivity check that the fragment uses alongside
     * networkStatus.
     */
    public static void injectNetworkState(ActivityStreamFragment activityStreamFragment, NetworkMonitor networkState) {
        activityStreamFragment.networkState2 = networkState;
    }
}
