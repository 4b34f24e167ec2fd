package app.impersonation2;

import app.core2.AuthFlow;

import app.impersonation3.ImpersonationTimeoutAlarm;

import inject.ValueProvider;

import injection.PerformanceTracker;

import binding.BindingFactory;
import binding.ProviderWrappers;

/**
 * Binding factory for ImpersonationManager. The auth flow and the timeout alarm are resolved
 * eagerly, and the analytics is passed as a wrapped provider.
 */
public final class StoreFactory implements BindingFactory<ImpersonationManager> {
    private final ValueProvider<AuthFlow> sessionProvider;
    private final ValueProvider<ImpersonationTimeoutAlarm> storeProvider;
    private final ValueProvider<ImpersonationAnalytics> trackerProvider;

    public StoreFactory(ValueProvider<AuthFlow> sessionProvider, ValueProvider<ImpersonationTimeoutAlarm> storeProvider, ValueProvider<ImpersonationAnalytics> trackerProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.trackerProvider = trackerProvider;
    }

    public static StoreFactory create(ValueProvider<AuthFlow> sessionProvider, ValueProvider<ImpersonationTimeoutAlarm> storeProvider, ValueProvider<ImpersonationAnalytics> trackerProvider) {
        return new StoreFactory(sessionProvider, storeProvider, trackerProvider);
    }

    /**
     * The third argument is a PerformanceTracker rather than a plain instance, so the manager can
     * obtain the analytics later.
     */
    public static ImpersonationManager provideStore(AuthFlow sessionProvider, ImpersonationTimeoutAlarm storeProvider, PerformanceTracker<ImpersonationAnalytics> trackerProvider) {
        return new ImpersonationManager(sessionProvider, storeProvider, trackerProvider);
    }

    @Override
    public ImpersonationManager get() {
        // ProviderWrappers.wrap adapts the ValueProvider to PerformanceTracker. Analytics is not
        // resolved at this point, which delays its creation until the manager uses it.
        return provideStore(this.sessionProvider.get(), this.storeProvider.get(), ProviderWrappers.wrap(this.trackerProvider));
    }
}
