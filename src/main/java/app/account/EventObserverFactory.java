package app.account;

import app.impersonation2.ImpersonationManager;
import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Provides AxisValue2 with a fresh CallbackIterator on each call and a lazily resolved
 * ImpersonationManager.
 */
public final class EventObserverFactory implements Factory<AxisValue2> {
    private final Provider<CallbackIterator> callbackIteratorProvider;
    private final Provider<ImpersonationManager> impersonationManagerProvider;

    public EventObserverFactory(
            Provider<CallbackIterator> callbackIteratorProvider, Provider<ImpersonationManager> impersonationManagerProvider) {
        this.callbackIteratorProvider = callbackIteratorProvider;
        this.impersonationManagerProvider = impersonationManagerProvider;
    }

    public static EventObserverFactory create(
            Provider<CallbackIterator> callbackIteratorProvider,
            Provider<ImpersonationManager> impersonationManagerProvider) {
        return new EventObserverFactory(callbackIteratorProvider, impersonationManagerProvider);
    }

    /**
     * The ImpersonationManager is passed as a Lazy, so it is not built until AxisValue2 first asks
     * for it.
     */
    public static AxisValue2 newInstance(
            CallbackIterator callbackIterator, Lazy<ImpersonationManager> impersonationManager) {
        return new AxisValue2(callbackIterator, impersonationManager);
    }

    @Override
    public AxisValue2 get() {
        // DoubleCheck.lazy wraps the provider so it is resolved at most once for each AxisValue2
        // instance, not once per access.
        return newInstance(callbackIteratorProvider.get(), DoubleCheck.lazy(impersonationManagerProvider));
    }
}
