// Stand-in for Android Upload Service's UploadNotificationAction: an icon, title and intent for a notification button.
package net.gotev.uploadservice.data

import android.app.PendingIntent

data class UploadNotificationAction(
    val icon: Int,
    val title: CharSequence,
    val intent: PendingIntent
)
