// Stand-in for Android Upload Service's notification action receiver: cancels the upload named in a cancel intent (registered in the manifest).
package net.gotev.uploadservice.observer.request

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.gotev.uploadservice.UploadService

class NotificationActionsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_CANCEL) {
            intent.getStringExtra(EXTRA_UPLOAD_ID)?.let { UploadService.stopUpload(it) }
        }
    }

    companion object {
        const val ACTION_CANCEL = "net.gotev.uploadservice.action.cancel"
        const val EXTRA_UPLOAD_ID = "uploadId"
    }
}
