package app.mobile;

import p50.f;

public interface SessionApi {
    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @f("oauth_revoke_token.do")
    io.reactivex.rxjava3.core.Completable revokeToken(@p50.t("token") String token);

    @f("logout.do")
    io.reactivex.rxjava3.core.Completable logout(@p50.i("Cookie") String serverSessionId);
}
