package app.barcode.sync

import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

/**
 * One cached notification of [PushNotificationsRepository], with the flags of the read-state and
 * delete requests running for it. The repository stores changed copies rather than changing an
 * item in place.
 */
data class PushNotificationItem(
    val pushNotificationWrapper: PushNotificationWrapper,
    var isStateChangeInProgress: Boolean = false,
    var isDeleteInProgress: Boolean = false
)
