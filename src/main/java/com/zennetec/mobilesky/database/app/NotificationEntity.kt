package com.zennetec.mobilesky.database.app

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import java.util.Date

/**
 * A row of the Notification table: one push notification, keyed by its mobile request id. The
 * whole wrapper is kept as JSON; the read flag and the sent date are also columns of their own.
 */
@Entity(tableName = "Notification")
data class NotificationEntity(
    @PrimaryKey @ColumnInfo(name = "mobileRequestId") val mobileRequestId: String,
    @ColumnInfo(name = "sentOn") val sentOn: Date,
    @ColumnInfo(name = "isRead") val isRead: Boolean,
    @ColumnInfo(name = "pushNotification") val pushNotificationWrapper: PushNotificationWrapper
) {
    /**
     * The read column wins over the flag stored inside the JSON.
     */
    fun toPushNotificationWrapper(): PushNotificationWrapper = pushNotificationWrapper.also { it.isRead = isRead }
}
