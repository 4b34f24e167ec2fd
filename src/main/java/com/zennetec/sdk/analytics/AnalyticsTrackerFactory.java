/*
 * Builds AnalyticsTracker objects for Dagger and chooses how each dependency is handed over. Six
 * providers are resolved on each get. The logger and authentication providers go through as
 * Providers, so the tracker looks them up at each use. The user repository is wrapped in
 * DoubleCheck.lazy, so it is created on first use. Each get returns a new tracker with its own
 * lazy wrapper, so session id and app scope are not shared between trackers.
 */
package com.zennetec.sdk.analytics;

import android.content.res.Resources;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepository;

import app.core2.AppComponent;
import app.request.DeviceInfoProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final javax.inject.Provider<AnalyticsLogger> loggerProvider;
    private final javax.inject.Provider<Resources> resourcesProvider;
    private final javax.inject.Provider<UserRepository> userPropertiesProvider;
    private final javax.inject.Provider<DeviceInfoProvider> deviceInfoProvider;
    /**
     * Supplies the UserState holding the first-time-user flag that trackLaunch reads and clears.
     */
    private final javax.inject.Provider<UserState> settingsProvider;
    private final javax.inject.Provider<AppComponent> connectivityProvider;
    private final javax.inject.Provider<ChartViewModel> eventRecorderProvider;
    private final javax.inject.Provider<AuthenticationManager> authProvider;
    private final javax.inject.Provider<AppseeAnalytics> analyticsManagerProvider;

    public AnalyticsTrackerFactory(javax.inject.Provider<AnalyticsLogger> loggerProvider, javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<UserRepository> userPropertiesProvider, javax.inject.Provider<DeviceInfoProvider> deviceInfoProvider, javax.inject.Provider<UserState> settingsProvider, javax.inject.Provider<AppComponent> connectivityProvider, javax.inject.Provider<ChartViewModel> eventRecorderProvider, javax.inject.Provider<AuthenticationManager> authProvider, javax.inject.Provider<AppseeAnalytics> analyticsManagerProvider) {
        this.loggerProvider = loggerProvider;
        this.resourcesProvider = resourcesProvider;
        this.userPropertiesProvider = userPropertiesProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.settingsProvider = settingsProvider;
        this.connectivityProvider = connectivityProvider;
        this.eventRecorderProvider = eventRecorderProvider;
        this.authProvider = authProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static AnalyticsTrackerFactory create(javax.inject.Provider<AnalyticsLogger> loggerProvider, javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<UserRepository> userPropertiesProvider, javax.inject.Provider<DeviceInfoProvider> deviceInfoProvider, javax.inject.Provider<UserState> settingsProvider, javax.inject.Provider<AppComponent> connectivityProvider, javax.inject.Provider<ChartViewModel> eventRecorderProvider, javax.inject.Provider<AuthenticationManager> authProvider, javax.inject.Provider<AppseeAnalytics> analyticsManagerProvider) {
        return new AnalyticsTrackerFactory(loggerProvider, resourcesProvider, userPropertiesProvider, deviceInfoProvider, settingsProvider, connectivityProvider, eventRecorderProvider, authProvider, analyticsManagerProvider);
    }

    /**
     * Parameter order and kinds must match the AnalyticsTracker constructor: two parameters stay
     * Providers and one is a dagger.Lazy.
     */
    public static AnalyticsTracker newInstance(javax.inject.Provider<AnalyticsLogger> loggerProvider, Resources res, dagger.Lazy<UserRepository> userPropertiesProvider, DeviceInfoProvider deviceInfo, UserState userState, AppComponent connectivity, ChartViewModel recorder, javax.inject.Provider<AuthenticationManager> authService, AppseeAnalytics analyticsManager) {
        return new AnalyticsTracker(loggerProvider, res, userPropertiesProvider, deviceInfo, userState, connectivity, recorder, authService, analyticsManager);
    }

    @Override
    public AnalyticsTracker get() {
        // DoubleCheck.lazy keeps the first UserRepository it gets, so later lookups in the same
        // tracker reuse it, while a new tracker wraps the provider afresh. loggerProvider is
        // resolved at each event, so the tracker uses whichever logger the provider returns at
        // that moment.
        return newInstance(loggerProvider, resourcesProvider.get(), DoubleCheck.lazy(userPropertiesProvider), deviceInfoProvider.get(), settingsProvider.get(), connectivityProvider.get(), eventRecorderProvider.get(), authProvider, analyticsManagerProvider.get());
    }
}
