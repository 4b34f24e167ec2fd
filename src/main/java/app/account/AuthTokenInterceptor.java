/*
 * OkHttp interceptor that passes each outgoing request through AccessTokenRefresher before sending
 * it, except requests to a logout path, which go out unchanged. A null from the refresher fails
 * the call with an IOException.
 */
package app.account;

import com.zennetec.sdk.auth.AccessTokenRefresher;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OKHTTP Interceptor that ensures a client is running the correct token for the request being made.
 */
public class AuthTokenInterceptor implements Interceptor {
    private static final String[] LOGOUT_PATHS = {"/logout.do"};

    private final AccessTokenRefresher tokenManager;

    AuthTokenInterceptor(AccessTokenRefresher tokenManager) {
        this.tokenManager = tokenManager;
    }

    private boolean isLogoutPath(Request request) {
        // encodedPath leaves out host and query and the match is exact, so "/logout.do?x=1"
        // matches but "/api/logout.do" does not.
        String path = request.url().encodedPath();
        for (String logoutPath : LOGOUT_PATHS) {
            if (logoutPath.equals(path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        if (!isLogoutPath(request)) {
            request = tokenManager.refreshAccessToken(request, false);
        }

        // Throwing IOException makes OkHttp report the call as failed instead of sending it.
        if (request == null) {
            throw new IOException("Error fetching new token");
        } else {
            return chain.proceed(request);
        }
    }
}
