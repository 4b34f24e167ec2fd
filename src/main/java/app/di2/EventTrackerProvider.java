package app.di2;

import javax.inject.Provider;
import com.zennetec.sdk.analytics.AppseePerformanceTracker;
import core.SessionManager;
import dagger.internal.Factory;

/**
 * Each get() resolves a SessionManager and calls AppModule.provideAnalyticsEvents again. The
 * result is returned without passing through Preconditions.f.
 */
public final class EventTrackerProvider implements Factory<AppseePerformanceTracker> {
    private final AppModule module;
    private final Provider<SessionManager> provider;

    public EventTrackerProvider(AppModule appModule, Provider<SessionManager> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static EventTrackerProvider create(AppModule appModule, Provider<SessionManager> provider2) {
        return new EventTrackerProvider(appModule, provider2);
    }

    public static AppseePerformanceTracker provideEventTracker(AppModule appModule, SessionManager sessionManager) {
        return appModule.provideAnalyticsEvents(sessionManager);
    }

    @Override
    public AppseePerformanceTracker get() {
        return provideEventTracker(this.module, this.provider.get());
    }
}
