// Stand-in for Android Upload Service's context extensions: the intent that cancels an upload from its notification.
package net.gotev.uploadservice.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import net.gotev.uploadservice.observer.request.NotificationActionsReceiver

fun Context.getCancelUploadIntent(uploadId: String): PendingIntent {
    val intent = Intent(this, NotificationActionsReceiver::class.java)
        .setAction(NotificationActionsReceiver.ACTION_CANCEL)
        .putExtra(NotificationActionsReceiver.EXTRA_UPLOAD_ID, uploadId)
    return PendingIntent.getBroadcast(
        this,
        uploadId.hashCode(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
