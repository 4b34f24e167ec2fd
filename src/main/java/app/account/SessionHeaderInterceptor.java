package app.account;

import com.zennetec.sdk.auth.AuthenticationManager;
import java.io.IOException;

/**
 * An interceptor for adding the session context header. It will add a X-SNMobileApp-SessionContext header
 * with the session ID from the authClient when one is available.
 */
public class SessionHeaderInterceptor implements okhttp3.Interceptor {
    /**
     * The session ID is read from this client on every request, not captured at construction, so
     * changes to the session appear on the next call.
     */
    private AuthenticationManager authClient;

    SessionHeaderInterceptor(AuthenticationManager authClient) {
        this.authClient = authClient;
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request original = chain.request();
        // The session ID may be null. In that case the request goes out unchanged, with no header
        // added.
        String sessionId = authClient.getSessionId();

        okhttp3.Request request = sessionId != null ?
                           original.newBuilder()
                                   .header("X-SNMobileApp-SessionContext", sessionId)
                                   .build() :
                           original;

        return chain.proceed(request);
    }
}
