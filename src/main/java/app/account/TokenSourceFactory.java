/*
 * Wraps the resolved AuthenticationManager in a new CallbackIterator on each get. AuthInterceptor
 * asks that CallbackIterator whether a failed response can be retried with the existing
 * authorization. If it can, the CallbackIterator adds that authorization to the retried request.
 */
package app.account;

import javax.inject.Provider;
import com.zennetec.sdk.auth.AuthenticationManager;
import dagger.internal.Factory;

public final class TokenSourceFactory implements Factory<CallbackIterator> {
    private final Provider<AuthenticationManager> authClientProvider;

    public TokenSourceFactory(Provider<AuthenticationManager> authClientProvider) {
        this.authClientProvider = authClientProvider;
    }

    public static TokenSourceFactory create(Provider<AuthenticationManager> authClientProvider) {
        return new TokenSourceFactory(authClientProvider);
    }

    public static CallbackIterator newInstance(AuthenticationManager authClient) {
        return new CallbackIterator(authClient);
    }

    @Override
    public CallbackIterator get() {
        return newInstance(authClientProvider.get());
    }
}
