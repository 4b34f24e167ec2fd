package app.impersonation2;

import app.core2.AuthFlow;

import app.impersonation3.ImpersonationTimeoutAlarm;

import javax.inject.Provider;

import dagger.Lazy;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

/**
 * Binding factory for ImpersonationManager. The auth flow and the timeout alarm are resolved
 * eagerly, and the analytics is passed as a wrapped provider.
 */
public final class StoreFactory implements Factory<ImpersonationManager> {
    private final Provider<AuthFlow> sessionProvider;
    private final Provider<ImpersonationTimeoutAlarm> storeProvider;
    private final Provider<ImpersonationAnalytics> trackerProvider;

    public StoreFactory(Provider<AuthFlow> sessionProvider, Provider<ImpersonationTimeoutAlarm> storeProvider, Provider<ImpersonationAnalytics> trackerProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.trackerProvider = trackerProvider;
    }

    public static StoreFactory create(Provider<AuthFlow> sessionProvider, Provider<ImpersonationTimeoutAlarm> storeProvider, Provider<ImpersonationAnalytics> trackerProvider) {
        return new StoreFactory(sessionProvider, storeProvider, trackerProvider);
    }

    /**
     * The third argument is a Lazy rather than a plain instance, so the manager can
     * obtain the analytics later.
     */
    public static ImpersonationManager provideStore(AuthFlow sessionProvider, ImpersonationTimeoutAlarm storeProvider, Lazy<ImpersonationAnalytics> trackerProvider) {
        return new ImpersonationManager(sessionProvider, storeProvider, trackerProvider);
    }

    @Override
    public ImpersonationManager get() {
        // DoubleCheck.lazy adapts the Provider to Lazy. Analytics is not
        // resolved at this point, which delays its creation until the manager uses it.
        return provideStore(this.sessionProvider.get(), this.storeProvider.get(), DoubleCheck.lazy(this.trackerProvider));
    }
}
