/*
 * Carries out a user's action on a push notification in the background. It reads a WriteBackAction
 * from the start intent, resolves the environment the push belongs to, and sends the action with
 * any inline reply text. It then reports the outcome through toasts, deep links, a short-lived
 * result notification and analytics. onStartCommand must assign notificationAction first, since
 * the callbacks and helpers all read it, and the pending send is disposed in onDestroy.
 */
package com.zennetec.mobilesky.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.zennetec.mobilesky.database.app.NotificationAction
import com.zennetec.mobilesky.database.app.WriteBackAction
import com.zennetec.mobilesky.deeplink.DeepLinkFragment
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.responces.AlertResponse
import app.core2.AppComponent
import app.core2.ServiceNowManager
import environment.InstanceSwitchManager
import dagger.android.DaggerService
import javax.inject.Inject
import logging.AppLogger
import app.notifications2.NotificationAnalytics
import app.notifications2.NotificationBuilder
import logging.Logger2
import app.barcode.sync.EnvironmentRepository
import app.barcode.sync.PushNotificationsRepository
import resources.R
import app.state.ThemeColors

class NotificationActionService : DaggerService() {

    companion object {
        private var isRunning = false
    }

    @Inject lateinit var serviceNow: ServiceNowManager
    @Inject lateinit var notificationManager: NotificationManagerCompat
    @Inject lateinit var scheduler: ThemeColors
    @Inject lateinit var networkHelper: NetworkHelper
    @Inject lateinit var notificationAppseeTracker: NotificationAnalytics
    @Inject lateinit var dataStore: PushNotificationsRepository
    @Inject lateinit var inlineReplyTimerProvider: javax.inject.Provider<InlineReplyTimer>
    @Inject lateinit var notificationbuilder: NotificationBuilder
    @Inject lateinit var environmentRepository: EnvironmentRepository
    @Inject lateinit var multiInstanceSwitchManager: InstanceSwitchManager

    /**
     * This is set only in onStartCommand once a WriteBackAction is found, which is why the catch
     * block checks isInitialized before sending analytics.
     */
    private lateinit var notificationAction: WriteBackAction
    /**
     * Holds the pending send so that onDestroy can dispose it and its callbacks do not run after
     * the service stops.
     */
    private var subscription: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        AppLogger.debug("Creating NotificationActionService")
        isRunning = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        AppLogger.debug("Creating NotificationActionService")
        subscription?.dispose()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This starts true and is later set to whether the action's account is the active one.
        // Failures before that point therefore still count as default-environment failures for
        // analytics when multi-instance switching is on.
        var isDefaultEnvironment = true
        try {

            val writeBackAction =
                intent?.extras?.getParcelable<WriteBackAction>("push_action_extra")
            // With no WriteBackAction there is nothing to do, so the intent is passed straight to
            // the base Service.
            if (writeBackAction != null) {
                notificationAction = writeBackAction
                if (networkHelper.isNetworkAvailable(this)) {
                    // if the action came from the foreground, open the notification's screen first
                    if (notificationAction.isForeground == true) {
                        notificationAction.pushNotification?.let {
                            val pushNotificationLaunchRedirectionIntent =
                                PushNotificationLaunchRedirectionActivity.createIntent(
                                    this,
                                    it,
                                    null
                                )
                            startActivity(pushNotificationLaunchRedirectionIntent)
                        }
                    }

                    // A null session throws here and lands in the catch, which posts the failure
                    // notification. Inside with, accountId and pushActionRepository belong to the
                    // resolved AppComponent.
                    with(resolveSession() ?: throw Exception("No valid environment found")) {
                        isDefaultEnvironment = serviceNow.isActiveUrl(accountId)
                        // If sendPushAction returns null, nothing is subscribed and neither
                        // handleAlerts nor handleError runs.
                        subscription = pushActionRepository.sendPushAction(
                            notificationAction.pushNotification?.pushId,
                            notificationAction.pushActionId,
                            notificationAction.pushNotification?.screenId,
                            notificationAction.context,
                            readInlineReply(intent)
                        )?.subscribe(
                            this@NotificationActionService::handleAlerts,
                            this@NotificationActionService::handleError
                        )
                    }
                } else {
                    notificationAction.pushNotification?.let {
                        notifyUser(
                            pushNotification = it,
                            text = getString(R.string.ics_isNotConnected),
                            title = getString(R.string.push_cta_connection_error)
                        )
                    }
                    stopSelf()
                }
            } else {
                return super.onStartCommand(intent, flags, startId)
            }
        } catch (e: Exception) {
            // A ClassCastException, such as one from the cast in readInlineReply, is only logged.
            // No failure notification is posted and stopSelf is not called for it here.
            if (e is ClassCastException) {
                Logger2.logException(e)
            } else {
                finishWithNotification(
                    title = "",
                    body = getString(R.string.action_execution_failed),
                    notificationAction = notificationAction
                )
                Logger2.logException(e)
            }
            if (::notificationAction.isInitialized &&
                (!multiInstanceSwitchManager.isEnabled() || isDefaultEnvironment)) {
                notificationAppseeTracker.sendNotificationAction(notificationAction, false)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * With multi-instance switching off, this returns the current environment. Otherwise it looks
     * up the push's instanceId by name: if that environment's url is already active, the current
     * component is reused; if not, a new component is created from the model. A missing instanceId
     * or no matching environment returns null.
     */
    private fun resolveSession(): AppComponent? {
        if (!multiInstanceSwitchManager.isEnabled()) {
            return serviceNow.environment
        }
        notificationAction.pushNotification?.instanceId?.let { instanceId ->
            environmentRepository.findEnvironmentByName(instanceId)?.let { model ->
                return if (serviceNow.isActiveUrl(model.url)) {
                    serviceNow.environment
                } else {
                    serviceNow.createEnvironment(model, false, false, false)
                }
            }
        }

        return null
    }

    /**
     * Takes the RemoteInput results from the intent and reads the value under "key_reply". A
     * missing bundle or key gives null, so actions without a reply send null text, while a
     * non-String value makes the cast throw.
     */
    private fun readInlineReply(intent: Intent?): String? = intent?.let { RemoteInput.getResultsFromIntent(
        it
    ) }?.get("key_reply") as String?

    private fun handleAlerts(alertResponse: AlertResponse) {
        // Only the first alert is used. A null title, or one equal to "execution result" ignoring
        // case (for example "Execution Result"), becomes "", and a missing body falls back to the
        // success string. Error alerts go to notifyUser, other alerts go to showReplyFailure when
        // a push exists, and no alert gives a success toast. Every case then posts the result
        // notification and stops.
        val alerts = alertResponse.alerts
        val alertModel: AlertModel? = alerts.firstOrNull()

        var title = alertModel?.title
        if (title == null || title.equals("execution result", ignoreCase = true)) {
            title = ""
        }

        val message = alertModel?.body ?: getString(R.string.action_success_message)

        if (alertModel != null) {
            if (alertModel.type == AlertModel.AlertType.error) {
                notificationAction.pushNotification?.let {
                    notifyUser(
                        pushNotification = it,
                        text = message,
                        title = title
                    )
                }
            } else {
                if (notificationAction.pushNotification != null) {
                    showReplyFailure(message)
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.action_success_message), Toast.LENGTH_LONG).show()
        }

        finishWithNotification(
            title = title,
            body = message,
            notificationAction = notificationAction
        )
    }

    /**
     * Shows the failure strings when a push exists, logs the throwable, then posts a generic
     * failure notification with an empty title and stops.
     */
    private fun handleError(throwable: Throwable) {
        notificationAction.pushNotification?.let {
            val title = getString(R.string.push_cta_failure_error)
            val message = getString(R.string.push_action_error)
            notifyUser(
                pushNotification = it,
                text = message,
                title = title
            )
        }

        Logger2.logException(throwable)
        finishWithNotification(
            title = "",
            body = getString(R.string.action_execution_failed),
            notificationAction = notificationAction
        )
    }

    /**
     * Posts under the current action's mobileRequestId as tag with id 0, then starts a timer that
     * cancels that same tag and id about one second later. The post is skipped when notifications
     * are disabled, but the timer still starts. With no mobileRequestId, nothing happens.
     */
    @SuppressLint("MissingPermission")
    private fun showActionNotification(title: String, body: String, pushNotification: PushNotification) {
        val notification = buildNotification(title, body, pushNotification)
        val notificationId = notificationAction.pushNotification?.mobileRequestId
        notificationId?.let { id ->
            AppLogger.info("Preparing action notification for dismiss")
            if (notificationManager.areNotificationsEnabled()) {
                notificationManager.notify(id, 0, notification)
            }
            inlineReplyTimerProvider.get().startCountdown {
                AppLogger.info("Canceling action notification")
                notificationManager.cancel(id, 0)
            }
        }
    }

    /**
     * Tapping opens PushNotificationLaunchRedirectionActivity with the push's redirection. With
     * request code 0 and FLAG_CANCEL_CURRENT, an earlier matching PendingIntent is cancelled and
     * replaced. Android 12 and later require an explicit mutability flag such as FLAG_IMMUTABLE.
     */
    private fun buildNotification(title: String, body: String, pushNotification: PushNotification): Notification {
        val pendingIntent = PendingIntent.getActivity(
            this, 0, PushNotificationLaunchRedirectionActivity.createIntent(this, pushNotification, pushNotification.redirection),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        return notificationbuilder.buildNotification(
            title = title,
            message = body,
            pendingIntent = pendingIntent
        ).build()
    }

    /**
     * ProcessLifecycleOwner reports CREATED while the app has no started activity. Only in other
     * states does the user get a toast and the push's deep-link screen, but the analytics event
     * with false is sent in every case.
     */
    private fun notifyUser(
        pushNotification: PushNotification,
        text: String,
        title: String
    ) {
        if (ProcessLifecycleOwner.get().lifecycle.currentState != Lifecycle.State.CREATED) {
            Toast.makeText(this, text, Toast.LENGTH_LONG).show()
            if (notificationAction.pushNotification != null) {
                SingleTabActivity.startDestination(this, DeepLinkFragment.createPushNotificationScreen(pushNotification))
            }
        }

        notificationAppseeTracker.sendNotificationAction(notificationAction, false)
    }

    /**
     * Sends the action to analytics with true, unlike the false sent elsewhere in this service,
     * and shows the message as a toast.
     */
    private fun showReplyFailure(
        message: String
    ) {
        notificationAppseeTracker.sendNotificationAction(notificationAction, true)
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The parameter shadows the field of the same name. A result notification is posted only when
     * a push is attached, but the service always stops.
     */
    private fun finishWithNotification(title: String, body: String, notificationAction: NotificationAction) {
        notificationAction.pushNotification?.let {
            showActionNotification(title, body, it)
        }
        stopSelf()
    }

    /**
     * Each startCountdown starts a CountDownTimer of 1000 ms with a 1000 ms interval. onTick
     * therefore has no work to do, and the callback runs once from onFinish about one second
     * later.
     */
    class InlineReplyTimer {
        fun startCountdown(onCompleteCallback: () -> Unit) {
            CompletionTimer(onCompleteCallback).start()
        }

        private class CompletionTimer(private val onCompleteCallback: () -> Unit)
            : CountDownTimer(1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                onCompleteCallback()
            }
        }
    }
}
