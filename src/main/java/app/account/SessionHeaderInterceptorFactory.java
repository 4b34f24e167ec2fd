/*
 * Creates a SessionHeaderInterceptor around the AuthenticationManager resolved at get time. The
 * interceptor reads the session ID from that manager on each request, not at construction. A
 * session that changes later is therefore reflected in the header without rebuilding the
 * interceptor.
 */
package app.account;

import javax.inject.Provider;
import com.zennetec.sdk.auth.AuthenticationManager;
import dagger.internal.Factory;

public final class SessionHeaderInterceptorFactory implements Factory<SessionHeaderInterceptor> {
    private final Provider<AuthenticationManager> authClientProvider;

    public SessionHeaderInterceptorFactory(Provider<AuthenticationManager> authClientProvider) {
        this.authClientProvider = authClientProvider;
    }

    public static SessionHeaderInterceptorFactory create(Provider<AuthenticationManager> authClientProvider) {
        return new SessionHeaderInterceptorFactory(authClientProvider);
    }

    public static SessionHeaderInterceptor newInstance(AuthenticationManager authClient) {
        return new SessionHeaderInterceptor(authClient);
    }

    @Override
    public SessionHeaderInterceptor get() {
        return newInstance(authClientProvider.get());
    }
}
