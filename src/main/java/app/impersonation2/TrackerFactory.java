/*
 * Builds a new ImpersonationAnalytics from an AppseeAnalytics and an ElapsedTimer each time get()
 * is called, resolving both providers at that moment.
 */
package app.impersonation2;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.analytics.ElapsedTimer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<ImpersonationAnalytics> {
    private final Provider<AppseeAnalytics> analyticsProvider;
    private final Provider<ElapsedTimer> trackerProvider;

    public TrackerFactory(Provider<AppseeAnalytics> analyticsProvider, Provider<ElapsedTimer> trackerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
    }

    public static TrackerFactory create(Provider<AppseeAnalytics> analyticsProvider, Provider<ElapsedTimer> trackerProvider) {
        return new TrackerFactory(analyticsProvider, trackerProvider);
    }

    /**
     * A plain constructor call, usable directly when both dependencies are already in hand; it
     * holds on to neither argument beyond the returned object.
     */
    public static ImpersonationAnalytics provideTracker(AppseeAnalytics analyticsProvider, ElapsedTimer trackerProvider) {
        return new ImpersonationAnalytics(analyticsProvider, trackerProvider);
    }

    @Override
    public ImpersonationAnalytics get() {
        return provideTracker(this.analyticsProvider.get(), this.trackerProvider.get());
    }
}
