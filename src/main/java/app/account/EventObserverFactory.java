package app.account;

import app.impersonation2.ImpersonationManager;
import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Provides SessionHeaderInterceptor2 with a fresh CsrfTokenHelper on each call and a lazily resolved
 * ImpersonationManager.
 */
public final class EventObserverFactory implements Factory<SessionHeaderInterceptor2> {
    private final Provider<CsrfTokenHelper> callbackIteratorProvider;
    private final Provider<ImpersonationManager> impersonationManagerProvider;

    public EventObserverFactory(
            Provider<CsrfTokenHelper> callbackIteratorProvider, Provider<ImpersonationManager> impersonationManagerProvider) {
        this.callbackIteratorProvider = callbackIteratorProvider;
        this.impersonationManagerProvider = impersonationManagerProvider;
    }

    public static EventObserverFactory create(
            Provider<CsrfTokenHelper> callbackIteratorProvider,
            Provider<ImpersonationManager> impersonationManagerProvider) {
        return new EventObserverFactory(callbackIteratorProvider, impersonationManagerProvider);
    }

    /**
     * The ImpersonationManager is passed as a Lazy, so it is not built until SessionHeaderInterceptor2 first asks
     * for it.
     */
    public static SessionHeaderInterceptor2 newInstance(
            CsrfTokenHelper callbackIterator, Lazy<ImpersonationManager> impersonationManager) {
        return new SessionHeaderInterceptor2(callbackIterator, impersonationManager);
    }

    @Override
    public SessionHeaderInterceptor2 get() {
        // DoubleCheck.lazy wraps the provider so it is resolved at most once for each SessionHeaderInterceptor2
        // instance, not once per access.
        return newInstance(callbackIteratorProvider.get(), DoubleCheck.lazy(impersonationManagerProvider));
    }
}
