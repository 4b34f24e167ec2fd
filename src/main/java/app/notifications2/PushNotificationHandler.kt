/*
 * Routes data push messages by their type to offline sync or to forced logout.
 * handlePushNotification starts a scheduled or incremental sync through the DataProvider, or runs
 * the force-logout path. It returns true only for these three types, so the caller can handle any
 * other message itself. Force logout first updates the environment and stores the explanation sent
 * in the push, then sends a remote log and logs out through the delegate.
 */
package app.notifications2

import app.barcode.sync.EnvironmentRepository
import app.logging.RemoteLogoutLogger
import com.google.firebase.messaging.RemoteMessage
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotification.PushNotificationType
import offline2.OfflineBackgroundSyncManager
import logging.Logger2

class PushNotificationHandler(
    private val offlineSyncTracker: OfflineBackgroundSyncManager,
    private val environmentRepository: EnvironmentRepository,
    private val preferenceManager: AppPreferences,
    private val firebaseLogger: RemoteLogoutLogger,
    private val silentPushLogoutDelegate: SilentPushLogoutDelegate,
    private val offlineSyncWorkHelper: DataProvider
) {

    private fun forceLogout(instanceUrl: String) {
        silentPushLogoutDelegate.run {
            firebaseLogger.sendForcedLogoutRemoteLog(logoutExplanation = "Forced logout from the instance")
            logoutInstance(instanceUrl)
        }
    }

    private fun handleForceLogout(pushNotification: PushNotification) {
        // Without an instance URL the whole step is skipped, though handlePushNotification still
        // returns true.
        pushNotification.data?.instanceUrl?.let { url ->
            environmentRepository.updateEnvironmentIfNeeded(url)
            preferenceManager.setForceLogoutExplanationMsg(pushNotification.data?.silentPushMessage)
            environmentRepository.setLoading(true)
            forceLogout(url)
        }
    }

    fun handlePushNotification(
        remoteMessage: RemoteMessage,
        pushNotification: PushNotification
    ): Boolean {
        // FCM priority values are lower for higher priority, so a larger delivered value means a
        // downgrade. It is only logged, and handling goes on.
        if (remoteMessage.priority > remoteMessage.originalPriority) {
            Logger2.warn("FCM message priority is being downgraded, background offline sync is probably broken as a result")
        }

        when (pushNotification.type) {
            PushNotificationType.SCHEDULED_DOWNLOAD -> {
                val token = pushNotification.scheduledDownloadToken
                //Handle background sync and helper starts here.
                Logger2.debug("Start fetching with token: %s", token ?: "{null}")
                // A null token is passed on as an empty string instead of stopping the sync start.
                offlineSyncWorkHelper.startScheduledSync(token ?: "")
            }
            // The incremental case reads the same scheduledDownloadToken field as the scheduled
            // case.
            PushNotificationType.INCREMENTAL_DOWNLOAD -> {
                val token = pushNotification.scheduledDownloadToken
                Logger2.debug(
                    "Start fetching incremental cache with token: %s",
                    token ?: "{null}"
                )
                offlineSyncWorkHelper.startIncrementalSync(token ?: "")
            }
            PushNotificationType.FORCE_LOGOUT -> {
                Logger2.debug("Force logout with custom message")
                handleForceLogout(pushNotification = pushNotification)
            }
            else -> return false
        }

        return true
    }
}
