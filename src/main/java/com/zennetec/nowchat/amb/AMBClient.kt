/*
 * Wraps a Bayeux client so the app can connect to AMB, record the connection state in the session
 * context and send each channel's messages to its own subject. connect first runs disconnect, then
 * gets a fresh client, handshakes and subscribes to /meta/connect. Replies on /meta/connect drive
 * handleConnectMessageListener, which moves the state between CONNECTED and CONNECTING and may
 * report that auth became invalid. Callers should call getChannelObservable for a channel before
 * subscribe, because subscribe only forwards into a subject that already exists. publish,
 * subscribe and unsubscribe use whichever client the last connect stored.
 */
package com.zennetec.nowchat.amb

import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.utilities.getStackTrackString
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import dagger.Lazy

@NowChatScope
class AMBClient(
    private val clientProvider: BayeuxClientProvider,
    private val nowChat: Lazy<NowChat>,
    private val sessionContextDao: SessionContextDao,
    private val scheduler: Scheduler
) {
    @JsonClass(generateAdapter = true)
    data class MessageWrapper(
        val isSubscriptionMessage: Boolean, // Flag for whether this message is the publish/subscribe message
        val message: Message
    )

    class PublishFailedException(message: String) : Throwable(message)

    /**
     * Null until connect stores a client, and null again after disconnect; each method reads it at
     * the moment it runs.
     */
    private var client: OkHttpBayeuxClient? = null

    /**
     * Keyed by channel id: getChannelObservable adds entries and unsubscribe removes them.
     */
    private val channelPublishers: MutableMap<String, PublishSubject<MessageWrapper>> = mutableMapOf()

    init {
        NowChatLog.d("Creating new AMB client!")
    }

    // Checks the exception thrown because of 'unknown client error'.
    private fun Throwable.isUnknownClientError() = this is BayeuxMessageUnsuccessfulThrowable && bayeuxMessage.error == "402::Unknown client"

    // Indicates whether the current session is a guest session.
    private val isGuestSession : Boolean
        get() = nowChat.get().startSessionInformation?.guestSessionIdentifier != null

    // Calculates whether current session for logged in user or guest is valid or not.
    private fun isValidLoggedInOrGuestSession(sessionStatus: Any?): Boolean {
        // A null or unrecognised status is invalid; "session.logged.out" is valid only when a
        // guest session identifier is present.
        return (sessionStatus == "session.logged.in" ||
                (sessionStatus == "session.logged.out" && this.isGuestSession))
    }

    // Creates the meta connect completable.
    private fun metaConnectChannelSubscribe(client: OkHttpBayeuxClient): Completable {
        return Completable.fromAction {
            val channel = client.getChannel("/meta/connect")
            // Every reply on /meta/connect goes to handleConnectMessageListener; stream errors are
            // only logged.
            channel.channelObservable().subscribe(
                { response ->
                    handleConnectMessageListener(response)
                },
                {
                    NowChatLog.e("${it} - ${it.getStackTrackString()}")
                }
            )

            val subscription = channel.publishSubscribe()
            subscription.subscribe(
                { NowChatLog.d("Subscribed to /meta/connect") },
                { error -> NowChatLog.e("${error} - ${error.getStackTrackString()}") }
            )
        }
    }

    // Connects AMB
    fun connect(): Completable = disconnect().subscribeOn(scheduler).andThen(Completable.defer {
        // A null from the provider fails the chain before any handshake. The client is stored
        // before the handshake, so a later disconnect reaches it even if the handshake fails.
        val client = clientProvider.get() ?: throw Throwable("Null client")
        this@AMBClient.client = client

        // The /meta/connect listener is attached only after the handshake completes.
        client.handshake().andThen(metaConnectChannelSubscribe(client))
    })

    // Disconnects AMB
    fun disconnect(): Completable = Completable.fromCallable {
        NowChatLog.d("Disconnecting from amb!")
        client?.disconnect()
        client = null
        // Runs even when there was no client, so state is always reset to NOT_CONNECTED.
        sessionContextDao.applyUpdate { ambState = AMBConnectionState.NOT_CONNECTED }
    }.subscribeOn(scheduler)

    // Returns the observable of messages for a channel, creating its publisher if there is none yet.
    fun getChannelObservable(channel: String): Observable<MessageWrapper> =
        channelPublishers.getOrPut(channel) {
            // The subject is created on first request and is shared by later callers; they receive
            // events on the io scheduler.
            PublishSubject.create()
        }.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    // Handles the current session status and updates state accordingly.
    fun handleConnectMessageListener(message: Message) {
        val sessionStatus = message.ext?.get("glide.session.status")
        // A missing or non-Boolean flag counts as inactive.
        val ambActiveStatus = message.ext?.get("glide.amb.active") as? Boolean ?: false
        if (this.isValidLoggedInOrGuestSession(sessionStatus) && ambActiveStatus) {
            sessionContextDao.applyUpdate { ambState = AMBConnectionState.CONNECTED }
        } else {
            // Example: status "session.invalidated" while CONNECTED in a non-guest session calls
            // authBecameInvalid and then sets CONNECTING. Later failing messages find CONNECTING
            // and do not call it again until CONNECTED is reached once more.
            if (sessionContextDao.get().ambState == AMBConnectionState.CONNECTED && !this.isGuestSession &&
                (sessionStatus == "session.logged.out" ||
                        sessionStatus == "session.invalidated" ||
                        message.error == "402::Unknown client")
            ) {
                NowChatLog.e(
                    "AMB logged out! Session status: $sessionStatus; " +
                            "AMB Active: $ambActiveStatus; " +
                            "message error: ${message.error}"
                )
                nowChat.get().nowChatCallback.authBecameInvalid()
            }
            sessionContextDao.applyUpdate { ambState = AMBConnectionState.CONNECTING }
        }
    }

    // Publishes a message to a channel, retrying on failure
    fun publish(channelId: String, message: Any): Completable = Completable.create { emitter ->
        val bayeuxClient = client
        // Errors emitted below reach retryWhen, which resubscribes after failures 1 to 4 and
        // rethrows the fifth. An unknown-client error is rethrown at once. Each resubscription
        // reads client again, so a reconnect between attempts is picked up.
        if (bayeuxClient != null) {
            NowChatLog.d("About to publish event to channel ${client?.getChannel(channelId)}")
            bayeuxClient.getChannel(channelId).publish(message).subscribe({
                NowChatLog.d("Published object to: $channelId; $message")
                emitter.onComplete()
            }, { e ->
                NowChatLog.e("Publishing to $channelId unsuccessful! $message")
                if (e.isUnknownClientError()) {
                    // Marks the connection as CONNECTING and reports invalid auth before the error
                    // propagates; the retry then stops on this same error.
                    sessionContextDao.applyUpdate { ambState = AMBConnectionState.CONNECTING }
                    nowChat.get().nowChatCallback.authBecameInvalid()
                }
                emitter.onError(e)
            })
        } else if (!emitter.isDisposed) {
            // With no client the attempt fails, and it is still retried like any other error.
            emitter.onError(PublishFailedException("Channel is null. Unable to publish message."))
        }
    }.subscribeOn(scheduler).retryWhen { errors ->
        errors.zipWith(Flowable.range(1, 5)) { throwable, count ->
            if (count >= 5 || throwable.isUnknownClientError()) throw throwable
            else Flowable.just(1)
        }
    }

    // Subscribes to message from a channel ID
    fun subscribe(channelId: String) {
        NowChatLog.i("About to sub to {$channelId}")
        // Does nothing when there is no client.
        client?.getChannel(channelId)?.also { channel ->
            channel.publishSubscribe()
                .observeOn(scheduler)
                .subscribe(
                    { message ->
                        NowChatLog.i("Subscribed to $channelId")
                        // The subscribe reply is wrapped with the flag set to true; if no subject
                        // exists for the channel, the message is dropped.
                        channelPublishers[channelId]?.onNext(MessageWrapper(true, message))
                    },
                    { error -> NowChatLog.e("Error subscribing to $channelId: $error") }
                )
            channel.channelObservable().subscribeOn(scheduler).subscribe(
                { message ->
                    channelPublishers[channelId]?.onNext(MessageWrapper(false, message))
                },
                { error -> NowChatLog.e("Channel observable error $error") }
            )
        }
    }

    // Unsubscribes from message from a channel ID
    fun unsubscribe(channelId: String) : Completable = Completable.defer {
        // The subject is removed first, so messages from an earlier subscribe are dropped even if
        // the unsubscribe fails. They flow again only if getChannelObservable creates a new
        // subject.
        channelPublishers.remove(channelId)
        // Fails with an error when there is no client or when the channel's unsubscribe returns
        // null.
        client?.getChannel(channelId)?.let { channel ->
            channel.unsubscribe()?.subscribeOn(scheduler)
        } ?: Completable.error(Throwable("Unable to unsubscribe, something required was null"))
    }
}
