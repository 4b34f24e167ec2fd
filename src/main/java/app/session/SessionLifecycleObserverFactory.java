package app.session;

import androidx.lifecycle.LifecycleOwner;

import com.zennetec.sdk.analytics.AnalyticsTracker;

import dagger.internal.Factory;

/**
 * Dagger factory for SessionLifecycleObserver. Each get call takes a LifecycleOwner from its
 * provider. It passes the AnalyticsTracker provider itself rather than a tracker, so the observer
 * can look up the tracker at each lifecycle event. create wraps both providers, and newInstance
 * builds an observer from an owner and a provider directly.
 */
public final class SessionLifecycleObserverFactory implements Factory<SessionLifecycleObserver> {
    private final javax.inject.Provider<LifecycleOwner> lifecycleOwnerProvider;
    private final javax.inject.Provider<AnalyticsTracker> trackerProvider;

    public SessionLifecycleObserverFactory(javax.inject.Provider<LifecycleOwner> lifecycleOwnerProvider, javax.inject.Provider<AnalyticsTracker> trackerProvider) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static SessionLifecycleObserverFactory create(javax.inject.Provider<LifecycleOwner> lifecycleOwnerProvider, javax.inject.Provider<AnalyticsTracker> trackerProvider) {
        return new SessionLifecycleObserverFactory(lifecycleOwnerProvider, trackerProvider);
    }

    public static SessionLifecycleObserver newInstance(LifecycleOwner lifecycleOwner, javax.inject.Provider<AnalyticsTracker> trackerProvider) {
        return new SessionLifecycleObserver(lifecycleOwner, trackerProvider);
    }

    @Override
    public SessionLifecycleObserver get() {
        // trackerProvider is passed without calling get. Calling get here would fix one tracker
        // for the observer's whole lifetime.
        return newInstance(lifecycleOwnerProvider.get(), trackerProvider);
    }
}
