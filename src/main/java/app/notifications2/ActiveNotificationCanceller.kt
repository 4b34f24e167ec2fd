/*
 * Listens for chat-foreground events and removes the virtual agent group summary notification that
 * belongs to the current instance. Events arrive on the main thread. Each event scans the active
 * notifications for id -9999 with a tag that starts with a SHA-256 Base64 hash of the instance id
 * the provider returns at that moment.
 */
package app.notifications2

import android.app.NotificationManager
import com.zennetec.mobilesky.utils.observeOnMainObservable
import app.core2.EventTrigger
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.upload2.Hashes

/**
 * Cancels the VA group notification of the current instance when the chat comes to the foreground
 */
class ActiveNotificationCanceller(
    private val notificationManager: NotificationManager,
    private val hashUtils: Hashes,
    private val instanceIdProvider: javax.inject.Provider<String>,
    nowChatForegroundNotifier: EventTrigger
) {
    init {
        nowChatForegroundNotifier.stream
            .observeOnMainObservable()
            .subscribeBy(
                onError = timber.log.Timber.Forest::e,
                onNext = {
                    timber.log.Timber.Forest.d("Canceling va pushes")
                    cancelMatchingNotification(notificationManager, hashUtils, instanceIdProvider)
                },
            )
    }

    private fun cancelMatchingNotification(
        notificationManager: NotificationManager,
        hashUtils: Hashes,
        instanceIdProvider: javax.inject.Provider<String>,
    ) {
        val activeNotifications = notificationManager.activeNotifications
        // If hashing returns null, the method returns without cancelling anything.
        val targetTag = hashUtils.sha256Base64(instanceIdProvider.get()) ?: return

        // -9999 is the id of VA group summary notifications
        val activeNotification = activeNotifications.firstOrNull {
            it.id == -9999 && it.tag.startsWith(targetTag)
        }

        activeNotification?.also {
            notificationManager.cancel(it.tag, it.id)
        }
    }
}
