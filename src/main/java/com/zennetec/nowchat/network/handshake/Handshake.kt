/*
 * Runs a chat handshake over an AMB channel. Subclasses supply the first message and a handler for
 * each message type they expect. Subscribing looks up the channel id, listens on that channel and
 * publishes the first message. Matching replies are passed to their handlers until one returns
 * Complete. A system error reply ends the handshake with an error. All lateinit dependencies must
 * be set before subscribing.
 */
package com.zennetec.nowchat.network.handshake

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.AMBClient
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.network.MessageIdentifier
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.SessionContextDao
import javax.inject.Provider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class Handshake {

    /**
     * Its keys decide which incoming messages get past the filter, and each value reports whether
     * the handshake is finished.
     */
    abstract val handshakeHandlers: Map<MessageType, (Message) -> HandshakeStatus>

    abstract val initialMessage: ChatMessage

    lateinit var channelIdProvider: Provider<String>

    lateinit var sessionIdProvider: Provider<String>

    lateinit var messageIdentifier: MessageIdentifier

    lateinit var ambClient: AMBClient

    lateinit var sessionContextDao: SessionContextDao

    // Publishes the initial message on subscribe and completes once a handler reports Complete
    val handshakeCompletable: Completable
        get() {
            // Because subscribeOn is below doOnSubscribe, the channel lookup, the listening and
            // the first publish all run on a new thread. takeUntil lets the finishing message
            // through before completing, and ignoreElements turns that into a Completable.
            return Single.fromCallable { channelIdProvider.get() }
                .flatMapObservable { ambClient.getChannelObservable(it) }
                .doOnSubscribe { publishMessage(initialMessage) }
                .subscribeOn(Schedulers.newThread())
                .filter { isExpectedMessageOrError(it) }
                .takeUntil { handleMessage(it) == HandshakeStatus.Complete }
                .ignoreElements()
        }

    protected fun publishMessage(chatMessage: ChatMessage) {
        // Fire-and-forget: the returned Disposable is dropped and publish errors are not handled
        // here.
        ambClient.publish(channelIdProvider.get(), chatMessage).subscribe()
    }

    private fun isExpectedMessageOrError(wrapper: AMBClient.MessageWrapper) =
            wrapper.message.data
                .let { messageIdentifier.identifyMessage(it) }
                .let {
                    // System errors pass the filter so that handleMessage can turn them into a
                    // stream error.
                    handshakeHandlers.containsKey(it) ||
                            it == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE
                }

    private fun handleMessage(wrapper: AMBClient.MessageWrapper) =
            messageIdentifier.identifyMessage(wrapper.message.data)
                    .let {
                        if (it == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE) {
                            val errorMessage = wrapper.message.data?.dig("data", "richControl", "uiMetadata", "error", "message") as? String

                            val errorCause = wrapper.message.data?.dig("data", "richControl", "uiMetadata", "error", "cause") as? String
                            errorCause?.let {
                                NowChatLog.i("SystemError received with cause: $it; message: $errorMessage")
                            }

                            // Throwing inside takeUntil's predicate ends the Completable with this
                            // error.
                            throw Throwable("System error received during handshake. Completing with error. Error message: $errorMessage")
                        } else {
                            // A null here, from a missing handler, falls through to the elvis and
                            // counts as Complete.
                            handshakeHandlers[it]?.invoke(wrapper.message)
                        }
                    } ?: HandshakeStatus.Complete

    companion object {
        /**
         * Convenience method for getting a nested value from a nested map
         */
        private fun Map<*, *>.dig(vararg keyPath: String): Any? {
            // All keys but the last must lead to maps, otherwise the result is null. For example,
            // dig("data", "richControl") returns get("data")?.get("richControl").
            return keyPath.dropLast(1).fold(this as Map<*, *>?) { acc, next -> acc?.get(next) as? Map<*, *> }?.get(keyPath.last())
        }
    }
}
