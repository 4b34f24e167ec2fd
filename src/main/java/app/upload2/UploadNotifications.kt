/*
 * Builds the notification settings the upload service shows for one upload: one shared title, with
 * separate messages for progress, success, error and cancellation. Only the progress state carries
 * an action, a cancel button tied to this upload's id. The returned config uses the service's
 * default channel, with the ringtone off.
 */
package app.upload2

import android.content.Context
import core.R
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadNotificationAction
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.extensions.getCancelUploadIntent
import net.gotev.uploadservice.placeholders.Placeholder

class UploadNotifications {
    companion object {
        fun buildUploadNotification(context: Context, uploadId: String): UploadNotificationConfig {
            val title: String
            val progress: String
            val cancelAction: UploadNotificationAction
            val inProgress: UploadNotificationStatusConfig
            val error: UploadNotificationStatusConfig
            val completed: UploadNotificationStatusConfig

            title = context.getString(R.string.upload_notification_title)
            // The placeholder, wrapped here in parentheses, stays in the message text so the
            // upload library can put the live percentage in its place when it draws the
            // notification.
            progress = String.format(context.getString(R.string.upload_notification_progress), "(" + Placeholder.Progress + ")")
            // The cancel intent is built from uploadId, so the button cancels only the upload with
            // that id.
            cancelAction = UploadNotificationAction(
                    android.R.drawable.ic_menu_close_clear_cancel,
                    context.getString(R.string.upload_notification_cancel),
                    context.getCancelUploadIntent(uploadId)
            )

            inProgress = UploadNotificationStatusConfig(
                    title = title,
                    message = progress,
                    actions = arrayListOf(cancelAction)
            )

            completed = UploadNotificationStatusConfig(
                    title = title,
                    message = String.format(context.getString(R.string.upload_notification_completed), Placeholder.ElapsedTime.toString()),
                    autoClear = true
            )


            // Unlike success and cancelled, error leaves autoClear unset, so it takes the library
            // default.
            error =  UploadNotificationStatusConfig(
                    title = title,
                    message = context.getString(R.string.upload_notification_error)
            )

            // UploadServiceConfig.defaultNotificationChannel must be set before this runs, or the
            // !! throws a NullPointerException.
            return UploadNotificationConfig(
                    notificationChannelId = UploadServiceConfig.defaultNotificationChannel!!,
                    isRingToneEnabled = false,
                    progress = inProgress,
                    success = completed,
                    error = error,
                    cancelled = UploadNotificationStatusConfig(
                            title = title,
                            message = context.getString(R.string.upload_notification_cancelled),
                            autoClear = true
                    )
            )
        }
    }
}
