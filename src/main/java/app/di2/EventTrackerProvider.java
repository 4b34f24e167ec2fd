/*
 * Dagger factory that hands out the AppseePerformanceTracker AppModule.provideAnalyticsEvents
 * makes from a ServiceNowManager supplied by an injected Provider. create builds the factory, and
 * provideEventTracker lets callers go around it.
 */
package app.di2;

import javax.inject.Provider;
import com.zennetec.sdk.analytics.AppseePerformanceTracker;
import app.core2.ServiceNowManager;
import dagger.internal.Factory;

/**
 * Each get() resolves a ServiceNowManager and calls AppModule.provideAnalyticsEvents again. The
 * result is returned without passing through Preconditions.f.
 */
public final class EventTrackerProvider implements Factory<AppseePerformanceTracker> {
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public EventTrackerProvider(AppModule appModule, Provider<ServiceNowManager> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static EventTrackerProvider create(AppModule appModule, Provider<ServiceNowManager> provider2) {
        return new EventTrackerProvider(appModule, provider2);
    }

    /**
     * Usable without a factory instance; any null from the module reaches the caller unchanged.
     */
    public static AppseePerformanceTracker provideEventTracker(AppModule appModule, ServiceNowManager sessionManager) {
        return appModule.provideAnalyticsEvents(sessionManager);
    }

    @Override
    public AppseePerformanceTracker get() {
        // The Provider is queried first, so a failure there means the module is never called.
        return provideEventTracker(this.module, this.provider.get());
    }
}
