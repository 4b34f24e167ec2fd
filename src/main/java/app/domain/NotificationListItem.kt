/*
 * Wraps one push notification as a list row, identified by its request id, or by an empty string
 * when that id is null.
 */
package app.domain

import app.barcode.sync.PushNotificationItem

data class NotificationListItem(
    val notification: PushNotificationItem
) : ListItem() {
    override val type = ItemType.NOTIFICATION
    val displayText: String
        get() = notification.pushNotificationWrapper.mobileRequestId.orEmpty()
}
