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

/**
 * Sets each injected dependency on the fragment. All fields must be set before onAttach, because
 * onAttach and the view setup that follows use them.
 */
public final class ActivityStreamFragmentInjector
        implements MembersInjector<ActivityStreamFragment> {
    public static void injectAnalyticsProvider(ActivityStreamFragment activityStreamFragment,
                                               Provider<AppseeAnalytics> provider) {
        activityStreamFragment.analyticsProvider = provider;
    }

    public static void injectAdapter(ActivityStreamFragment activityStreamFragment,
                                     ActivityStreamAdapter activityStreamAdapter) {
        activityStreamFragment.adapter = activityStreamAdapter;
    }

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

    public static void injectUploadPolicy(ActivityStreamFragment activityStreamFragment,
                                          OfflineModeManager downloadPolicy) {
        // The injected OfflineModeManager becomes uploadPolicy. The fragment reads it to decide
        // offline-mode uploads and gallery multi-selection.
        activityStreamFragment.uploadPolicy = downloadPolicy;
    }

    public static void injectThemeLiveData(ActivityStreamFragment activityStreamFragment,
                                           LiveData<ThemeColors> liveData) {
        activityStreamFragment.themeLiveData = liveData;
    }

    public static void injectNetworkState(ActivityStreamFragment activityStreamFragment, NetworkMonitor networkState) {
        // Used together with networkStatus, so either one reporting connectivity allows refreshes
        // and actions.
        activityStreamFragment.networkState2 = networkState;
    }
}
