package app.session;

import androidx.lifecycle.LifecycleOwner;

import com.zennetec.sdk.analytics.AnalyticsTracker;

import sv.e_2;

/**
 * Builds SessionLifecycleObserver from providers; the owner is resolved on each get, but the
 * tracker provider itself is handed through.
 */
public final class SessionLifecycleObserverFactory implements e_2<SessionLifecycleObserver> {
    private final jx.a_2<LifecycleOwner> lifecycleOwnerProvider;
    private final jx.a_2<AnalyticsTracker> trackerProvider;

    public SessionLifecycleObserverFactory(jx.a_2<LifecycleOwner> lifecycleOwnerProvider, jx.a_2<AnalyticsTracker> trackerProvider) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static SessionLifecycleObserverFactory create(jx.a_2<LifecycleOwner> lifecycleOwnerProvider, jx.a_2<AnalyticsTracker> trackerProvider) {
        return new SessionLifecycleObserverFactory(lifecycleOwnerProvider, trackerProvider);
    }

    /**
     * Takes the tracker provider, not a tracker, so the observer can resolve it lazily per
     * lifecycle event.
     */
    public static SessionLifecycleObserver newInstance(LifecycleOwner lifecycleOwner, jx.a_2<AnalyticsTracker> trackerProvider) {
        return new SessionLifecycleObserver(lifecycleOwner, trackerProvider);
    }

    @Override
    public SessionLifecycleObserver get() {
        // Each call yields a new observer.
        return newInstance(lifecycleOwnerProvider.get(), trackerProvider);
    }
}
