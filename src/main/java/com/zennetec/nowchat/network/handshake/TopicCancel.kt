/*
 * Builds a cancel-topic chat message from the current session and conversation, then publishes it
 * to the channel through the AMB client. All four lateinit fields must be assigned before the
 * returned Completable is subscribed; publishMessage adds the channel id.
 */
package com.zennetec.nowchat.network.handshake

import com.zennetec.nowchat.amb.AMBClient
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider

class TopicCancel {
    lateinit var ambClient: AMBClient

    lateinit var channelIdProvider: Provider<String>

    lateinit var sessionContextDao: SessionContextDao

    lateinit var sessionIdProvider: Provider<String>

    /**
     * Nothing is read until subscription, and the providers, DAO and publish call all run on the
     * IO scheduler, off the caller's thread.
     */
    fun cancelTopic(): Completable =
            Single.fromCallable { ChatMessage(CancelTopicMessage(sessionIdProvider.get(), sessionContextDao.get().currentConversationId)) }
                    .flatMapCompletable(::publishMessage)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    protected fun publishMessage(chatMessage: ChatMessage): Completable =
            ambClient
                    .publish(
                            channelIdProvider.get(),
                            chatMessage)
}
