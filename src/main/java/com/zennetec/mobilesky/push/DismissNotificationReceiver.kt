/*
 * Receives a broadcast with a NotificationAction under "push_action_extra" and removes the
 * notification whose tag is its push's mobileRequestId and whose id is 0, which is the tag and id
 * NotificationActionService posts its result notification under.
 */
package com.zennetec.mobilesky.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.zennetec.mobilesky.database.app.NotificationAction
import com.zennetec.mobilesky.utils.IntentFactory
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class DismissNotificationReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var intentFactory: IntentFactory

    override fun onReceive(context: Context, intent: Intent?) {
        // DaggerBroadcastReceiver performs member injection in onReceive, so this call must come
        // before any injected field is used.
        super.onReceive(context, intent)
        if (intent != null) {
            val notificationAction =
                intent.extras?.getParcelable<NotificationAction>("push_action_extra")
            val notificationId = notificationAction?.pushNotification?.mobileRequestId
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationId?.let {
                notificationManager.cancel(notificationId, 0)
            }
        }
    }
}
