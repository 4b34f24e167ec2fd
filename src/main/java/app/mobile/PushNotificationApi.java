/*
 * Declares one Retrofit endpoint, whose Completable result ignores any response body.
 */
package app.mobile;

import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;

/**
 * Retrofit API for push notification installations.
 */
public interface PushNotificationApi {

    /**
     * appName is substituted into the path and the access token is sent unchanged as the
     * Authorization header.
     */
    @retrofit2.http.POST("/api/now/v1/push/{appName}/removeInstallation")
    io.reactivex.rxjava3.core.Completable deactivateInstallation(@retrofit2.http.Header("Authorization") String accessToken, @retrofit2.http.Path("appName") String appName, @retrofit2.http.Body PostPushNotificationDeactivateBody payload);

}
