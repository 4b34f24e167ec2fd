/*
 * Posts virtual agent pushes as a child notification plus a group summary. They are skipped when
 * the app is in the foreground and the push's instance passes the environment check. postPush is
 * the entry point and handles only VaPush; other types are logged. Both notifications share a
 * group key built from thread and instance. When instance switching is enabled, both carry the
 * environment name as subtext.
 */
package app.notifications2

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.utils.InstanceIdValidator
import com.zennetec.sdk.rest.models.notifications.PushNotification
import environment.InstanceSwitchManager
import app.navigation3.AppForegroundTracker
import app.push.PushInstanceInfo
import app.barcode.sync.EnvironmentRepository
import app.notification.NowPushVirtualAgent as VaPush

/**
 * Posts virtual agent push notifications grouped by source instance.
 */
class VaPushNotifier(
    private val context: Context,
    private val notificationBuilder: NotificationBuilder,
    private val notificationManager: NotificationManagerCompat,
    private val foregroundActivityStateTracker: AppForegroundTracker,
    private val multiInstanceSwitchManager: InstanceSwitchManager,
    private val environmentRepository: EnvironmentRepository,
    private val instanceMatchChecker: InstanceIdValidator
) {
    companion object

    /**
     * Falls back to the instance id when no environment name is found for the instance name.
     */
    private fun resolveSubText(push: PushInstanceInfo): String {
        return environmentRepository.getEnvironmentName(push.instanceName)
            ?: push.instanceId
    }

    private fun createLaunchIntent(push: PushInstanceInfo): Intent =
        PushNotificationLaunchRedirectionActivity.createChatIntent(
            context,
            PushNotification(
                instanceName = push.instanceName,
                instanceId = push.instanceId
            )
        )

    @SuppressLint("MissingPermission")
    private fun postGroupedPushNotification(push: VaPush) {
        // Returns before anything is built, so a skipped push leaves earlier notifications
        // untouched.
        if (foregroundActivityStateTracker.isInForeground() &&
            instanceMatchChecker.hasEnvironment(push.instanceName, true)) {
            timber.log.Timber.Forest.d("App foregrounded - skipping VA notification of Active instance")
            return
        }

        // For thread "t1" and instance "acme" the key is "t1_acme"; with no thread it is
        // "va-group_acme". The key is also the summary's tag, so each group has one summary, and
        // later pushes to the same group replace it.
        val groupKey = "${push.threadId ?: "va-group"}_${push.instanceName}"

        // With GROUP_ALERT_SUMMARY only the summary alerts, and the children in the group post
        // silently.
        val summaryNotification = notificationBuilder.buildNotification(message = null)
            .setGroup(groupKey)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            .setGroupSummary(true)

        // Using the notification id as the request code keeps each push's PendingIntent distinct
        // instead of reusing one for every push.
        val pendingIntent = PendingIntent.getActivity(
            context,
            push.notificationId,
            createLaunchIntent(push),
            PendingIntent.FLAG_IMMUTABLE
        )

        val individualNotification = notificationBuilder.buildNotification(
            pendingIntent = pendingIntent,
            message = push.message
        )
            .setGroup(groupKey)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)

        push.title?.also { title ->
            individualNotification.setContentTitle(title)
        }

        if (multiInstanceSwitchManager.isEnabled()) {
            val subText = resolveSubText(push)
            summaryNotification.setSubText(subText)
            individualNotification.setSubText(subText)
        }

        // When notifications are disabled, nothing is posted. The summary is posted first, and a
        // repeated notificationId replaces the earlier child.
        if (notificationManager.areNotificationsEnabled()) {
            // -9999 is the id of VA group summary notifications
            notificationManager.notify(
                groupKey,
                -9999,
                summaryNotification.build()
            )

            notificationManager.notify(
                push.notificationId,
                individualNotification.build()
            )
        }
    }

    fun postPush(push: PushInstanceInfo) {
        when (push) {
            is VaPush -> postGroupedPushNotification(push)
            else -> timber.log.Timber.Forest.d("Unknown push ${push::class.java.name}")
        }
    }
}
