/*
 * Implements NowPushRegistration with REST calls that register a Firebase token as a "Google"
 * installation for a push app, or deactivate it. Deactivation takes one of two routes: with a
 * non-empty auth token it calls the push notification API with a bearer authorization value;
 * otherwise it calls the mobile API, relying on the shared session. Each request is awaited on the
 * IO dispatcher.
 */
package app.push2

import app.core2.ServerVersion
import logging.Logger
import app.mobile.MobileApi
import app.mobile.PushNotificationApi
import app.push.NowPushRegistration
import com.zennetec.sdk.auth.AccessTokenRefresher
import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class PushRegistrationRepository(
    private val restService: MobileApi,
    private val apiVersion: ServerVersion,
    private val deregisterPushRestService: PushNotificationApi,
) : NowPushRegistration {

    /**
     * Both deactivation routes send the same body, typed "Google" like the registration body.
     */
    private fun createDeactivateBody(token: String) = PostPushNotificationDeactivateBody("Google", token)

    private suspend fun deregisterWithAuthToken(firebaseToken: String, pushAppName: String, authToken: String) {
        // The value built here is passed as the authorization argument, so this route does not
        // depend on the shared session.
        val authorization = AccessTokenRefresher.bearerValue(authToken)
        withContext(Dispatchers.IO) {
            deregisterPushRestService.deactivateInstallation(
                authorization,
                pushAppName,
                createDeactivateBody(firebaseToken))
                .await()
        }
    }

    private suspend fun deregisterWithSharedSession(firebaseToken: String, pushAppName: String) {
        withContext(Dispatchers.IO) {
            restService.postPushNotificationDeactivate(pushAppName,
                createDeactivateBody(firebaseToken))
                .await()
        }
    }

    override suspend fun deregisterPushToken(firebaseToken: String, pushAppName: String, authToken: String?) {
        // The branch is chosen on the main dispatcher, while each helper switches to IO for its
        // network call; the manager's empty-string token therefore takes the shared-session route.
        withContext(Dispatchers.Main) {
            // Without an auth token the shared session is used.
            if (!authToken.isNullOrEmpty()) {
                deregisterWithAuthToken(firebaseToken, pushAppName, authToken)
            } else {
                deregisterWithSharedSession(firebaseToken, pushAppName)
            }
        }
    }

    override suspend fun registerPushToken(firebaseToken: String, pushAppName: String) {
        withContext(Dispatchers.IO) {
            val pushNotificationType = "Google"
            val installationBody = PostPushNotificationRegistrationBody(pushNotificationType, firebaseToken)
            // Only a fixed placeholder is logged, never the token itself.
            Logger.log("Firebase Token = [redacted]")
            restService.registerPushInstallation(pushAppName, installationBody)
                .await()
        }
    }

    companion object
}
