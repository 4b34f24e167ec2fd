package app.mobile;

import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;

/**
 * Retrofit API for push notification installations.
 */
public interface PushNotificationApi {

    /**
     * The access token goes in the Authorization header verbatim; the caller must include any
     * scheme prefix it needs.
     */
    @p50.o_2("/api/now/v1/push/{appName}/removeInstallation")
    io.reactivex.rxjava3.core.Completable deactivateInstallation(@p50.i("Authorization") String accessToken, @p50.s("appName") String appName, @p50.a_2 PostPushNotificationDeactivateBody payload);

}
