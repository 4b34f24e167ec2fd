/*
 * Retrofit endpoints for revoking an OAuth token, passed as a query parameter, and logging out
 * with a session cookie.
 */
package app.mobile;

import retrofit2.http.GET;

public interface SessionApi {
    @GET("oauth_revoke_token.do")
    io.reactivex.rxjava3.core.Completable revokeToken(@retrofit2.http.Query("token") String token);

    @GET("logout.do")
    io.reactivex.rxjava3.core.Completable logout(@retrofit2.http.Header("Cookie") String serverSessionId);
}
