/*
 * Sets up a chat session and relays real-time messages from the AMB client to an incoming-message
 * dispatcher. A session comes either from the cached start-session value or from a platform fetch.
 * Assigning it initializes the chat repo, and it is then persisted. connectToAmb connects the
 * client, attaches listeners to a main and an optional auxiliary channel, subscribes to those
 * channels and to the support queue, and records CONNECTED in the session context. Disconnecting
 * runs the teardown steps in a fixed order and suppresses each step's error. The class keeps
 * shared mutable state in the two channel disposables and the cached start-session value.
 */
package com.zennetec.nowchat.network

import androidx.annotation.VisibleForTesting
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.amb.AMBClient
import com.zennetec.nowchat.models.SupportQueueResult
import com.zennetec.nowchat.repo.BrandingSettingsDao
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.PlatformRepo
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.utilities.getStackTrackString
import com.zennetec.nowchat.utilities.retryIfAuthTokenExpired
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.toCompletable

@NowChatScope
class ChatService(
    private val platformRepo: dagger.Lazy<PlatformRepo>,
    private val ambClient: dagger.Lazy<AMBClient>,
    private val incomingMessageDispatcher: IncomingMessageDispatcher,
    private val sessionInformation: SessionInformationDao,
    private val brandingSettings: BrandingSettingsDao,
    internal val sessionContextDao: SessionContextDao,
    val channelIdProvider: javax.inject.Provider<String?>,
    val auxiliaryChannelIdProvider: javax.inject.Provider<String?>,
    private val contactSupportManager: ContactSupportManager,
    private val disableBrandingSettings: Boolean,
    private val chatRepo: ChatRepo,
    private val messageSyncService: MessageSyncService,
    val nassEnabledProvider: javax.inject.Provider<Boolean>
) {
    /**
     * Holds the main-channel listener. listenToAMBChannel disposes and replaces it on each call,
     * so at most one main listener stays active.
     */
    private var ambChatChannelDisposable: Disposable? = null
    private var ambAuxiliaryChatChannelDisposable: Disposable? = null

    /**
     * With the nass flag off, every message passes. Otherwise a message is dropped only when both
     * ids are present and differ. For example, current "c1" and message "c2" gives false, while a
     * message with no conversation id gives true.
     */
    private fun isSameConversation(message: AMBClient.MessageWrapper): Boolean {
        if (nassEnabledProvider.get().not()) {
            return true
        }

        val currentConversationId = sessionContextDao.get().currentConversationId

        // Looks first at data.data.conversationId and then at data.conversationId. For example,
        // {"data": {"conversationId": "a"}} yields "a", and {"conversationId": "b"} yields "b". A
        // non-string value becomes null through the safe cast.
        val conversationId =
            (message.message.data?.let { nestedValue(it, "data", "conversationId") } as? String)
                ?: (message.message.data?.let { nestedValue(it, "conversationId") } as? String)

        return when {
            conversationId == null -> {
                NowChatLog.d("AMB_CHAT: Allowing message because message conversationId is null")
                true
            }
            currentConversationId == null -> {
                NowChatLog.d("AMB_CHAT: Allowing message because currentConversationId is null")
                true
            }
            conversationId == currentConversationId -> true
            else -> {
                NowChatLog.d("AMB_CHAT: Ignoring message with conversationId $conversationId when currentConversationId is $currentConversationId")
                false
            }
        }
    }

    // Walks nested maps along the given keys and returns the value stored under the last key.
    private fun nestedValue(map: Map<String, *>, vararg keys: String): Any? {
        var current: Map<String, *>? = map
        // With keys ("data", "conversationId"), this steps into map["data"]. If that value is not
        // a map, current becomes null and the result is null. With a single key, dropLast leaves
        // nothing to walk, so the lookup is direct.
        for (key in keys.dropLast(1)) {
            current = current?.get(key) as? Map<String, *>
        }
        return current?.get(keys.last())
    }

    private fun listenToAMBChannel() {
        val channelId = channelIdProvider.get()
        NowChatLog.i("NowChat: Starting listening to amb channel $channelId")
        // Inside subscribeToAMB's fromAction, this throw becomes an error of the returned
        // Completable, so connectToAmb never reaches the CONNECTED update.
        if (channelId.isNullOrBlank()) {
            throw Throwable("Channel null or blank")
        }

        // Disposing first stops an earlier listener from dispatching every message a second time
        // after a reconnect.
        ambChatChannelDisposable?.dispose()
        ambChatChannelDisposable = ambClient.get().getChannelObservable(channelId)
            .filter { isSameConversation(it) }
            .filter { incomingMessageDispatcher.canHandleMessage(it.message) }
            .subscribe({ messageBody ->
                NowChatLog.d("AMB_CHAT: $messageBody")
                // Only messages that pass both filters reach this point, with the conversation
                // check running before canHandleMessage.
                incomingMessageDispatcher.dispatchMessage(messageBody.message)
            }, { error -> NowChatLog.e("AMB_ERROR: $error") })

        // Unlike the main channel, auxiliary messages skip the conversation and canHandleMessage
        // filters and are always dispatched.
        val auxChannelId = auxiliaryChannelIdProvider.get()
        ambAuxiliaryChatChannelDisposable?.dispose()
        ambAuxiliaryChatChannelDisposable =
            if (!auxChannelId.isNullOrBlank()) {
                ambClient.get().getChannelObservable(auxChannelId)
                    .subscribe(
                        { messageBody ->
                            NowChatLog.d("AMB_CHAT_AUX: $messageBody")
                            incomingMessageDispatcher.dispatchMessage(messageBody.message)
                        },
                        { error ->
                            NowChatLog.e("AMB_ERROR_AUX: $error")
                        }
                    )
            } else {
                // A null or blank auxiliary id leaves no auxiliary listener, because the old one
                // was already disposed above.
                null
            }
    }

    @VisibleForTesting
    fun handleStartSessionInformation(startSessionInformation: StartSessionInformation?): Completable {
        // The insert or delete runs only when the Completable is subscribed, not when this method
        // is called.
        return Completable.fromAction {
            if (startSessionInformation != null) {
                sessionInformation.insert(startSessionInformation)
            } else {
                // No session information given, clear out any remaining session info.
                sessionInformation.deleteAll()
            }
        }
    }

    /**
     * The session context is read at subscription time. If it is already CONNECTED, nothing runs.
     * Otherwise connect, listen and subscribe, and support-queue subscription run in sequence.
     * ambState is set only after all of them succeed, so a failure leaves the state unchanged and
     * a later call tries again.
     */
    fun connectToAmb(): Completable {
        val sessionContextDao = this.sessionContextDao
        return Single.fromCallable { sessionContextDao.get() }
            .flatMapCompletable { sessionContext ->
                if (sessionContext.ambState == AMBConnectionState.CONNECTED) {
                    NowChatLog.i("NowChat: Already connected to AMB, not reconnecting")
                    Completable.complete()
                } else {
                    NowChatLog.i("NowChat: Connecting to amb")
                    return@flatMapCompletable ambClient.get().connect()
                        .andThen(subscribeToAMB())
                        .andThen(contactSupportManager::subscribeToSupportQueueChannel.toCompletable())
                        .andThen({
                            sessionContextDao.applyUpdate {
                                ambState = AMBConnectionState.CONNECTED
                            }
                        }.toCompletable())
                }
            }
    }

    /**
     * Every step is wrapped in onErrorComplete, so a failed unsubscribe or support disconnect does
     * not stop the later disposal and client disconnect.
     */
    fun disconnectFromAMB(): Completable {
        // This is read when the method is called, before defer. channelIdProvider is consulted at
        // subscription only when this value is null.
        val channelId = startSessionInformation?.channelId

        return Completable
            .defer {
                (channelId ?: channelIdProvider.get())?.let {
                    NowChatLog.i("NowChat: Disconnecting from amb channel $it")
                    ambClient.get().unsubscribe(it)
                } ?: run {
                    NowChatLog.i("NowChat: Null channel id")
                    Completable.complete()
                }
            }
            .onErrorComplete()
            .andThen(contactSupportManager.disconnect().onErrorComplete())
            .andThen(
                Completable.fromCallable {
                    // Both the main and the auxiliary channel disposables are disposed here.
                    ambChatChannelDisposable?.dispose()
                    ambAuxiliaryChatChannelDisposable?.dispose()
                }.onErrorComplete()
            )
            .andThen(
                ambClient.get().disconnect().onErrorComplete()
            )
            .doOnComplete {
                NowChatLog.d("NowChat: Successfully disconnected from AMB")
            }
            .doOnError { throwable ->
                NowChatLog.e("NowChat: Error disconnecting\n${throwable.getStackTrackString()}")
            }
    }

    /**
     * Returns true for any state other than NOT_CONNECTED, CONNECTED included.
     */
    fun shouldConnectToAmb(): Boolean =
        sessionContextDao.get().ambState != AMBConnectionState.NOT_CONNECTED

    /**
     * The setter stores the value first. A non-null value then reinitializes the chat repo with
     * its session id, conversations, conversation id and state. Assigning null only clears the
     * field.
     */
    var startSessionInformation: StartSessionInformation? = null
        set(value) {
            field = value

            NowChatLog.v("StartSessionInformation null? ${value == null} Model type: ${value?.modelType}")

            if (value == null) return

            chatRepo.initializeChatRepo(value.sessionId, value.messages?.conversations, value.conversationId, value.conversationState)
        }
        @VisibleForTesting
        get

    /**
     * Defer makes the cached value be read at subscription. It is reused unless forceNewSession is
     * set. For a fetch, the stored conversation id is passed only when nass is on and
     * startNewConversation is false. For example, forceNewSession = true, nass on and
     * startNewConversation = false fetches with currentConversationId.
     */
    fun establishUserSession(
        forceNewSession: Boolean = false,
        startNewConversation: Boolean = false
    ): Completable {
        return Completable.defer {
            val startSessionInformation = startSessionInformation
            NowChatLog.d("About to establish user session; startSessionInformation null? " + (startSessionInformation == null))
            (
                if (startSessionInformation != null && !forceNewSession) {
                    Single.just(startSessionInformation)
                } else {
                    val conversationId = if (nassEnabledProvider.get() && !startNewConversation) {
                        sessionContextDao.get().currentConversationId
                    } else {
                        null
                    }
                    platformRepo.get().fetchStartSession(
                        conversationId,
                        startNewConversation
                    )
                }
                ).flatMapCompletable { startSessionInformation: StartSessionInformation ->
                this.startSessionInformation = startSessionInformation
                NowChatLog.d(
                    String.format("NowChat: New startSessionInformation received with channelId %s", startSessionInformation.channelId)
                )
                // The value is persisted even when it is the reused cached one, so the DAO insert
                // runs again on each call.
                handleStartSessionInformation(startSessionInformation)
            }
        }
    }

    fun getBrandingSettings(): Completable {
        return Completable.defer {
            // Settings are fetched only when fetching is enabled and none are stored yet, so
            // stored settings are never refreshed here.
            if (!disableBrandingSettings && brandingSettings.get() == null) {
                platformRepo.get()
                    .getBrandingSettings()
                    // side effect to write to db
                    .doOnSuccess { brandingSettings.insert(it) }
                    .ignoreElement()
            } else {
                Completable.complete()
            }
        }
    }

    fun subscribeToAMB(): Completable {
        return Completable.fromAction {
            // This attaches the channel listeners first and throws on a blank main channel id,
            // before the client subscribes below.
            listenToAMBChannel()
            val channelId = channelIdProvider.get()
            if (channelId.isNullOrBlank()) {
                throw Throwable("No channelId found")
            }

            NowChatLog.i("NowChat: Subscribing to $channelId")
            ambClient.get().subscribe(channelId)
            val auxCid = auxiliaryChannelIdProvider.get()
            if (auxCid.isNullOrBlank().not()) {
                // The non-blank check above ensures auxCid is non-null here.
                ambClient.get().subscribe(auxCid!!)
            }
        }
    }

    fun syncMessages(): Completable {
        return Completable.defer {
            // With nass on, the sync is scoped to the stored conversation id. Otherwise null is
            // passed. The whole deferred call is wrapped by retryIfAuthTokenExpired.
            val conversationId = if (nassEnabledProvider.get()) {
                sessionContextDao.get().currentConversationId
            } else {
                null
            }
            messageSyncService.syncMessages(conversationId)
        }.retryIfAuthTokenExpired()
    }

    fun getChatSupportQueue(conversationId: String, supportQueueId: String): Single<SupportQueueResult> {
        return platformRepo.get().getSupportQueue(conversationId, supportQueueId)
    }

    fun getStartSessionRequest(): StartSessionRequest = platformRepo.get().getStartSessionRequest()

    fun unsubscribeFromChannel(): Completable {
        return Completable
            .defer {
                // This uses the same fallback as disconnectFromAMB, but both values are read at
                // subscription time. Any error is suppressed by onErrorComplete below.
                val channel = startSessionInformation?.channelId
                    ?: channelIdProvider.get()

                channel?.let {
                    NowChatLog.i("NowChat: Unsubscribing from amb channel $it")
                    ambClient.get().unsubscribe(it)
                } ?: run {
                    NowChatLog.i("NowChat: Null channel id")
                    Completable.complete()
                }
            }
            .onErrorComplete()
    }
}
