/*
 * Builds AuthInterceptor, the OkHttp authenticator, from a CallbackIterator and an
 * AccessTokenRefresher. Each get resolves both providers and constructs a new interceptor.
 * newInstance lets same-package code reach the interceptor's package-private constructor directly.
 */
package app.account;

import javax.inject.Provider;
import com.zennetec.sdk.auth.AccessTokenRefresher;
import dagger.internal.Factory;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
    private final Provider<CallbackIterator> tokenSourceProvider;
    private final Provider<AccessTokenRefresher> authManagerProvider;

    public AuthInterceptorFactory(
            Provider<CallbackIterator> tokenSourceProvider,
            Provider<AccessTokenRefresher> authManagerProvider) {
        this.tokenSourceProvider = tokenSourceProvider;
        this.authManagerProvider = authManagerProvider;
    }

    public static AuthInterceptorFactory create(
            Provider<CallbackIterator> tokenSourceProvider,
            Provider<AccessTokenRefresher> authManagerProvider) {
        return new AuthInterceptorFactory(tokenSourceProvider, authManagerProvider);
    }

    /**
     * Argument order matches the AuthInterceptor constructor: the token source first, then the
     * refresher that builds requests with refreshed tokens.
     */
    public static AuthInterceptor newInstance(CallbackIterator tokenSource, AccessTokenRefresher authManager) {
        return new AuthInterceptor(tokenSource, authManager);
    }

    @Override
    public AuthInterceptor get() {
        return newInstance(tokenSourceProvider.get(), authManagerProvider.get());
    }
}
