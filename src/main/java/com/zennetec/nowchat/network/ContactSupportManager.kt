/*
 * Keeps the stored support queue state in step with a real-time channel and turns that state into
 * contact choices for support dialogs. Each emission from the session information store calls
 * subscribeToSupportQueueChannel, which listens on the queue's channel and writes the wait time
 * and active flag back into the store. getContactOptions and getLiveAgentContactOption read that
 * stored state. currentSubscriptionChannel and subscriptionDisposable are shared by subscribe and
 * disconnect. The remaining methods launch dial, email or browser intents from the held context.
 */
package com.zennetec.nowchat.network

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.widget.Toast
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.amb.AMBClient
import com.zennetec.nowchat.models.SupportQueueResult
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale

@Suppress("TooManyFunctions")
@NowChatScope
class ContactSupportManager(
    private val sessionInformationDao: SessionInformationDao,
    private val ambClient: AMBClient,
    private val themingManager: ThemingManager,
    private val resources: Resources,
    private val context: Context,
) {
    companion object {
        private const val TAG = "SupportQueueManager"
    }

    /**
     * Channel of the latest subscription, compared against the stored channel so repeated store
     * emissions don't resubscribe; disconnect leaves it set.
     */
    private var currentSubscriptionChannel: String? = null

    /**
     * A null or disposed value counts as having no live subscription, which forces the next check
     * to resubscribe.
     */
    private var subscriptionDisposable: Disposable? = null
    /**
     * Used by getLiveAgentContactOption, which carries an enabled flag where the dialog's option
     * type carries a start callback.
     */
    data class ContactOption(
        val enabled: Boolean,
        val primaryText: String?,
        val secondaryText: String?
    )

    /**
     * Every emission of the session store re-runs the channel check; store errors are only logged.
     */
    init {
        sessionInformationDao.getFlowable()
            .subscribe(
                { subscribeToSupportQueueChannel() },
                { NowChatLog.e("SupportQueueManager: Error fetching from SessionInformationDao") },
            )
    }

    /**
     * Runs only when the returned Completable is subscribed; if no support queue is stored, the
     * safe calls make the update a no-op.
     */
    fun updateSupportQueue(supportQueue: SupportQueue) =
        Completable
            .fromAction {
                sessionInformationDao.applyUpdate {
                    this.supportQueue?.averageWaitTime = supportQueue.averageWaitTime

                    this.supportQueue?.active = supportQueue.active
                }
            }

    /**
     * Same as the overload above, except agentsAvailable from the query result feeds the active
     * flag.
     */
    fun updateSupportQueue(supportQueue: SupportQueueResult) =
        Completable
            .fromAction {
                sessionInformationDao.applyUpdate {
                    this.supportQueue?.averageWaitTime = supportQueue.averageWaitTime

                    this.supportQueue?.active = supportQueue.agentsAvailable
                }
            }

    /**
     * When the queue is active, the option shows the support hours label, the stored wait time and
     * the liveAgentStart callback. When it is inactive, it shows the no-agent string with null
     * wait time and null action.
     */
    private fun getContactSupportOption(
        isVirtualAgentActive: Boolean,
        liveAgentStart: () -> Unit
    ): ContactSupportDialogFragment.ContactOption {
        val label =
            if (isVirtualAgentActive) {
                themingManager.supportHoursLabel
            } else {
                resources.getString(R.string.live_agent_no_agent_available)
            }

        val averageWaitTime =
            if (isVirtualAgentActive) {
                sessionInformationDao.get()?.supportQueue?.averageWaitTime
            } else {
                null
            }

        val op = if (isVirtualAgentActive) liveAgentStart else null

        return ContactSupportDialogFragment.ContactOption(
            label,
            averageWaitTime,
            op
        )
    }


    /**
     * Applies the same active/inactive rule as getContactSupportOption, but reports availability
     * through the enabled flag instead of a callback.
     */
    private fun getRomeContactSupportOption(
        isAgentAvailable: Boolean
    ): ContactOption {
        val label =
            if (isAgentAvailable) {
                themingManager.supportHoursLabel
            } else {
                resources.getString(R.string.live_agent_no_agent_available)
            }

        val averageWaitTime =
            if (isAgentAvailable) {
                sessionInformationDao.get()?.supportQueue?.averageWaitTime
            } else {
                null
            }

        return ContactOption(isAgentAvailable, label, averageWaitTime)
    }

    private fun getSupportEmailOption(): ContactSupportDialogFragment.ContactOption {
        val email = themingManager.supportEmail
        val label = themingManager.supportEmailLabel

        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        // NEW_TASK is needed because the held context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        var op: (() -> Unit)? = { context.startActivity(intent) }

        // The label and address are still returned; only the action is dropped when no address is
        // set or no app handles mailto.
        if (email.isNullOrEmpty() || intent.resolveActivity(context.packageManager) == null) {
            op = null
        }

        return ContactSupportDialogFragment.ContactOption(
            label,
            email,
            op
        )
    }

    private fun getSupportPhoneOption(): ContactSupportDialogFragment.ContactOption {
        val phoneNumber = themingManager.supportPhoneNumber
        // Keep only the digits for the dial intent
        val formattedPhoneNumber = phoneNumber?.replace(Regex("\\D+"), "")
        val phoneLabel = themingManager.supportPhoneLabel

        val intent = Intent(Intent.ACTION_DIAL)
        // For example, "(800) 555-0100" becomes "8005550100" here, while the unformatted number is
        // kept for display.
        intent.data = Uri.parse("tel:$formattedPhoneNumber")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        var op: (() -> Unit)? = { context.startActivity(intent) }

        // A null or all-non-digit number leaves nothing to dial, so the action is removed; the
        // missing-app case is handled the same way.
        if (formattedPhoneNumber.isNullOrEmpty() ||
            intent.resolveActivity(context.packageManager) == null
        ) {
            op = null
        }

        return ContactSupportDialogFragment.ContactOption(
            phoneLabel,
            phoneNumber,
            op
        )
    }

    private fun showNoAppAvailableErrorMessage() =
        Toast
            .makeText(context, resources.getString(R.string.err_no_app_for_action), Toast.LENGTH_SHORT)
            .show()

    fun callSupport(number: String) {
        // formatNumber uses the device locale's country; if it returns null, the raw number is
        // dialed.
        val formattedNumber = PhoneNumberUtils.formatNumber(number, Locale.getDefault().country) ?: number

        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$formattedNumber")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Starting an intent with no handler throws, so the user gets a toast instead.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            NowChatLog.e("SupportQueueManager: unable to call customer support, no dialer app available")
            showNoAppAvailableErrorMessage()
        }
    }


    /**
     * blockingAwait makes the unsubscribe finish before the local disposable is dropped. Failures
     * are logged and swallowed, so disposal still happens. Because the disposable becomes null, a
     * later subscribeToSupportQueueChannel call resubscribes even to the same channel.
     */
    fun disconnect() = Completable.fromCallable {
        currentSubscriptionChannel?.let { channel ->
            NowChatLog.i("NowChat: Disconnecting from amb support chat channel $channel")
            try {
                ambClient.unsubscribe(channel).blockingAwait()
                NowChatLog.d("ContactSupportManager: Channel $channel unsubscribed")
            } catch (e: Throwable) {
                NowChatLog.e("ContactSupportManager: Unable to unsubscribe from $channel: $e")
            }
            subscriptionDisposable?.dispose()
            subscriptionDisposable = null
        }
        currentSubscriptionChannel
    }

    fun getContactOptions(liveAgentStart: () -> Unit): Single<List<ContactSupportDialogFragment.ContactOption>> =
        Single.fromCallable {
            // A missing session or queue counts as inactive.
            sessionInformationDao.get()?.supportQueue?.active ?: false
        }.map { isVirtualAgentActive ->
            val contactOptions = ArrayList<ContactSupportDialogFragment.ContactOption>()
            // The list order is fixed: live agent, then email, then phone.
            contactOptions.add(getContactSupportOption(isVirtualAgentActive, liveAgentStart))
            contactOptions.add(getSupportEmailOption())
            contactOptions.add(getSupportPhoneOption())
            contactOptions
        }

    fun getLiveAgentContactOption(): Single<ContactOption> =
        Single.fromCallable {
            // Same active check as getContactOptions.
            sessionInformationDao.get()?.supportQueue?.active ?: false
        }.map { isVirtualAgentActive ->
            getRomeContactSupportOption(isVirtualAgentActive)
        }

    fun openUrl(url: String) {
        // NEW_TASK is set because the context may not be an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    fun sendEmailToSupport(emailAddress: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$emailAddress")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            NowChatLog.e("SupportQueueManager: unable to send customer support email, no email app available")
            showNoAppAvailableErrorMessage()
        }
    }

    /**
     * Exposes the current listener so callers can check or dispose it.
     */
    fun getSubscriptionDisposable(): Disposable? {
        return subscriptionDisposable
    }

    /**
     * Reads the queue once, and message updates are written onto that same queue object. Nothing
     * happens when the stored queue has no channel.
     */
    fun subscribeToSupportQueueChannel() {
        val supportQueue = sessionInformationDao.supportQueue

        supportQueue?.queueAmbChannel?.let { ambChannel ->

            val isDisposed = subscriptionDisposable?.isDisposed ?: true

            // For example, if channel "A" is live and the store emits "A" again, nothing changes.
            // If it emits "B", or the last listener errored or was disposed, a new subscription
            // replaces the old one.
            if (currentSubscriptionChannel != ambChannel || isDisposed) {
                currentSubscriptionChannel = ambChannel
                NowChatLog.i("SupportQueueManager: Starting to listen and subscribe to support queue channel")

                // doOnSubscribe sends the channel subscribe request only once the listener is
                // attached, so early messages have a receiver.
                subscriptionDisposable = ambClient
                    .getChannelObservable(ambChannel)
                    .doOnSubscribe { ambClient.subscribe(ambChannel) }
                    .subscribe(
                        { messageWrapper ->
                            NowChatLog.d("SupportQueueManager: Support queue message received: $messageWrapper")

                            sessionInformationDao.applyUpdate {
                                // A null result from getDataType leaves the stored value
                                // unchanged, so a message can update just one field.
                                messageWrapper.message.getDataType<String>("averageWaitTime")?.let {
                                    supportQueue.averageWaitTime = it
                                }
                                messageWrapper.message.getDataType<Boolean>("active")?.let {
                                    supportQueue.active = it
                                }
                            }
                        },
                        {
                            // After an error the observer is disposed, so the next store emission
                            // subscribes again.
                            NowChatLog.e("SupportQueueManager: Error receiving support queue message: $it")
                        }
                    )
            } else {
                NowChatLog.d("SupportQueueManager: Already subscribed to support queue channel $ambChannel")
            }
        }
    }
}
