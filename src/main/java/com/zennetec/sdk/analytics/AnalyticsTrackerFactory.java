package com.zennetec.sdk.analytics;

import android.content.res.Resources;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepository;

import app.core2.AppComponent;
import app.request.DeviceInfoProvider;

import sv.DoubleCheck;
import sv.Factory;

/**
 * Factory for AnalyticsTracker that resolves most dependencies eagerly on each get call. The
 * logger and auth providers are passed through unresolved, so they are looked up at event time.
 */
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final jx.a_2<AnalyticsLogger> loggerProvider;
    private final jx.a_2<Resources> resourcesProvider;
    private final jx.a_2<UserRepository> userPropertiesProvider;
    private final jx.a_2<DeviceInfoProvider> deviceInfoProvider;
    private final jx.a_2<UserState> settingsProvider;
    private final jx.a_2<AppComponent> connectivityProvider;
    private final jx.a_2<ChartViewModel> eventRecorderProvider;
    private final jx.a_2<AuthenticationManager> authProvider;
    private final jx.a_2<AppseeAnalytics> analyticsManagerProvider;

    public AnalyticsTrackerFactory(jx.a_2<AnalyticsLogger> loggerProvider, jx.a_2<Resources> resourcesProvider, jx.a_2<UserRepository> userPropertiesProvider, jx.a_2<DeviceInfoProvider> deviceInfoProvider, jx.a_2<UserState> settingsProvider, jx.a_2<AppComponent> connectivityProvider, jx.a_2<ChartViewModel> eventRecorderProvider, jx.a_2<AuthenticationManager> authProvider, jx.a_2<AppseeAnalytics> analyticsManagerProvider) {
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

    public static AnalyticsTrackerFactory create(jx.a_2<AnalyticsLogger> loggerProvider, jx.a_2<Resources> resourcesProvider, jx.a_2<UserRepository> userPropertiesProvider, jx.a_2<DeviceInfoProvider> deviceInfoProvider, jx.a_2<UserState> settingsProvider, jx.a_2<AppComponent> connectivityProvider, jx.a_2<ChartViewModel> eventRecorderProvider, jx.a_2<AuthenticationManager> authProvider, jx.a_2<AppseeAnalytics> analyticsManagerProvider) {
        return new AnalyticsTrackerFactory(loggerProvider, resourcesProvider, userPropertiesProvider, deviceInfoProvider, settingsProvider, connectivityProvider, eventRecorderProvider, authProvider, analyticsManagerProvider);
    }

    public static AnalyticsTracker newInstance(jx.a_2<AnalyticsLogger> loggerProvider, Resources res, qv.a_2<UserRepository> userPropertiesProvider, DeviceInfoProvider deviceInfo, UserState userState, AppComponent connectivity, ChartViewModel recorder, jx.a_2<AuthenticationManager> authService, AppseeAnalytics analyticsManager) {
        return new AnalyticsTracker(loggerProvider, res, userPropertiesProvider, deviceInfo, userState, connectivity, recorder, authService, analyticsManager);
    }

    @Override
    public AnalyticsTracker get() {
        // The user repository provider is wrapped in DoubleCheck.a before being passed to the
        // tracker, so the tracker's provider differs from this factory's provider.
        return newInstance(loggerProvider, resourcesProvider.get(), DoubleCheck.a(userPropertiesProvider), deviceInfoProvider.get(), settingsProvider.get(), connectivityProvider.get(), eventRecorderProvider.get(), authProvider, analyticsManagerProvider.get());
    }
}
