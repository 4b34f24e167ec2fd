package com.zennetec.mobilesky.database.app

import android.os.Parcelable
import com.zennetec.sdk.rest.models.notifications.PushNotification

/**
 * An action button of a push notification, built into a NotificationCompat.Action by
 * NotificationActionFactory; each subtype travels as a Parcelable intent extra.
 */
sealed class NotificationAction : Parcelable {
    abstract val pushNotification: PushNotification?
    abstract val label: String?
    abstract val foreground: Boolean?
    abstract val type: String?

    /** Whether the action opens the notification's screen before it runs. */
    val isForeground: Boolean? get() = foreground
}
