package com.zennetec.mobilesky.database.app

import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

/**
 * Builds Notification table rows from push notifications. A notification without a mobile request
 * id is stored under the empty id.
 */
object NotificationEntityMapper {
    @JvmStatic
    fun toNotificationEntity(pushNotificationWrapper: PushNotificationWrapper): NotificationEntity =
        NotificationEntity(
            mobileRequestId = pushNotificationWrapper.mobileRequestId ?: "",
            sentOn = pushNotificationWrapper.sentOn,
            isRead = pushNotificationWrapper.isRead,
            pushNotificationWrapper = pushNotificationWrapper
        )
}

fun PushNotificationWrapper.toDbNotification(): NotificationEntity = NotificationEntityMapper.toNotificationEntity(this)
