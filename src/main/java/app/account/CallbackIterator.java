package app.account;

import com.zennetec.sdk.auth.AccessTokenRefresher;
import com.zennetec.sdk.auth.AuthenticationManager;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The access token source of the authenticator: it tells whether a failed request went out with a
 * token that has since been replaced, and puts the current token on a request.
 */
public class CallbackIterator {
    private final AuthenticationManager authClient;

    CallbackIterator(AuthenticationManager authClient) {
        this.authClient = authClient;
    }

    /**
     * True when a current token exists and differs from the one the failed request carried, so the
     * request can be retried with it without a refresh.
     */
    public boolean canReuseToken(Response response) {
        String accessToken = authClient.getAccessToken();
        return accessToken != null && !accessToken.isEmpty()
                && !accessToken.equals(AccessTokenRefresher.Companion.extractBearerToken(response.request()));
    }

    public Request.Builder addAuthorization(Request.Builder builder) {
        return builder.header("Authorization", AccessTokenRefresher.bearerValue(authClient.getAccessToken()));
    }
}
