package app.account;

import com.zennetec.sdk.auth.AccessTokenRefresher;

/**
 * OkHttp authenticator that either retries the request with the current authorization or lets the
 * {@link AccessTokenRefresher} build a request with a refreshed access token.
 */
public class AuthInterceptor implements okhttp3.Authenticator {
    private final CallbackIterator tokenSource;
    private final AccessTokenRefresher authManager;

    AuthInterceptor(CallbackIterator tokenSource, AccessTokenRefresher authManager) {
        this.tokenSource = tokenSource;
        this.authManager = authManager;
    }

    @Override
    public okhttp3.Request authenticate(okhttp3.Route route, okhttp3.Response response) {
        // The current authorization is reapplied to a copy of the failed request only when the
        // token source judges it reusable for this response. Otherwise a refresh is attempted.
        if (tokenSource.canReuseToken(response)) {
            return tokenSource.addAuthorization(response.request().newBuilder()).build();
        }
        // The true flag is passed on to the refresher, whose meaning is defined there. What it
        // returns is the retry request, and OkHttp treats a null result as giving up.
        return authManager.refreshAccessToken(response.request(), true);
    }
}
