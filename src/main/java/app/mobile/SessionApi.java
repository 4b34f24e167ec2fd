package app.mobile;

import p50.f;

public interface SessionApi {
    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @f("oauth_revoke_token.do")
    ew.b revokeToken(@p50.t("token") String token);

    @f("logout.do")
    ew.b logout(@p50.i("Cookie") String serverSessionId);
}
