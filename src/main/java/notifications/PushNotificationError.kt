package notifications

import com.zennetec.sdk.rest.models.notifications.PushNotification

/**
 * Why a push notification could not be opened; ErrorDialogRouter shows the matching dialog.
 */
sealed class PushNotificationError {

    /** The notification's instance cannot be reached while offline mode is on. */
    data class OfflineMismatch(val instanceName: String) : PushNotificationError()

    /** The notification belongs to another instance than the one signed in. */
    data class InstanceMismatch(
        val instanceName: String,
        val pushNotification: PushNotification,
    ) : PushNotificationError()
}
