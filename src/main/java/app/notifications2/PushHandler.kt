package app.notifications2

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import androidx.core.app.NotificationManagerCompat
import app.barcode.sync.PushNotificationsRepository
import app.core2.ServiceNowManager
import com.zennetec.mobilesky.database.app.ActionModelAction
import com.zennetec.mobilesky.database.app.NotificationAction
import com.zennetec.mobilesky.database.app.NotificationActionFactory
import com.zennetec.mobilesky.database.app.WriteBackAction
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.sdk.rest.models.notifications.PushNotification
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.runBlocking
import logging.Logger2

/**
 * Handles what SkyPushMessagingService receives: each message is read as a PushNotification; the
 * silent types (offline sync, forced logout) go to PushNotificationHandler, a virtual-agent push is
 * built by the session's CommonPushService and posted by VaPushNotifier (its tap opens the chat),
 * every other push is stored in the notification list and shown in the tray. A new FCM token is
 * registered for the current instance's push notifications.
 */
class PushHandler(
    private val gson: Gson,
    private val serviceNow: ServiceNowManager,
    private val pushNotificationHandler: PushNotificationHandler,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val notificationBuilder: NotificationBuilder,
    private val notificationChannelManager: NotificationChannelManager,
    private val notificationManager: NotificationManagerCompat,
    private val vaPushNotifier: VaPushNotifier
) {
    /** The running messaging service; messages are only shown while one is attached. */
    private var service: Service? = null
    private val disposables = CompositeDisposable()

    fun attach(service: Service) {
        this.service = service
    }

    /** Drops the service and any token registration still running. */
    fun detach() {
        service = null
        disposables.clear()
    }

    fun handleMessage(remoteMessage: RemoteMessage) {
        val pushNotification = try {
            gson.fromJson(gson.toJsonTree(remoteMessage.data), PushNotification::class.java)
        } catch (e: RuntimeException) {
            Logger2.logError(e, "Unreadable push notification")
            return
        } ?: return
        if (pushNotificationHandler.handlePushNotification(remoteMessage, pushNotification) || pushNotification.isSilent) {
            return
        }
        // FCM hands messages over on a worker thread, so the push is built before this returns.
        val virtualAgentPush = serviceNow.repositoryComponent?.let { runBlocking { it.handlePush(remoteMessage) } }
        if (virtualAgentPush != null) {
            vaPushNotifier.postPush(virtualAgentPush)
            return
        }
        pushNotificationsRepository.handlePushNotificationEvent(pushNotification)
        showNotification(pushNotification)
    }

    fun handleNewToken(token: String) {
        val registration = serviceNow.environment?.pushRegistrationManager ?: return
        disposables.add(
            registration.registerDevice(token).subscribe(
                { Logger2.debug("Push token registered") },
                { Logger2.logError(it, "Push token registration failed") }
            )
        )
    }

    /**
     * Posted with the request id as tag and 0 as id, as PushNotificationsRepository cancels it;
     * the tap opens the push's redirection, and each of the push's actions is a button. Only a
     * critical push goes to the critical (DND-bypassing) channel; any other to its sound's channel.
     */
    @SuppressLint("MissingPermission")
    private fun showNotification(pushNotification: PushNotification) {
        val context = service ?: return
        if (!notificationManager.areNotificationsEnabled()) {
            return
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            pushNotification.notificationId.hashCode(),
            PushNotificationLaunchRedirectionActivity.createIntent(context, pushNotification, pushNotification.redirection),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = notificationBuilder.buildNotification(
            channelId = if (pushNotification.isCritical()) {
                notificationChannelManager.getChannelIdForSound(pushNotification.sound, pushNotification.volume)
            } else {
                notificationChannelManager.resolveChannelId(pushNotification.sound.orEmpty())
            },
            title = pushNotification.androidTitle ?: notificationBuilder.getDefaultTitle(),
            message = pushNotification.message,
            pendingIntent = pendingIntent,
            soundUri = notificationChannelManager.getSoundUri(pushNotification.sound)
        )
        pushNotification.getActions().forEach {
            notification.addAction(NotificationActionFactory.buildAction(context, toNotificationAction(pushNotification, it)))
        }
        notificationManager.notify(pushNotification.notificationId, 0, notification.build())
    }

    /** A payload action with a button action opens it; any other is written back to the instance. */
    private fun toNotificationAction(push: PushNotification, action: PushNotification.Actions): NotificationAction =
        action.actionModel?.let {
            ActionModelAction(push, action.pushActionId, action.label, action.foreground, action.type, it)
        } ?: WriteBackAction(
            push, action.pushActionId, action.label, action.foreground, action.type,
            action.context, action.responseType, action.placeHolderText
        )
}
