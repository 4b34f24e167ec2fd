/*
 * Builds RxJava Completables that start either a live-agent chat or a vendor topic selection, both
 * subscribed on the io scheduler. The live-agent path runs three steps in order: it checks the
 * stored session chat state and marks it as transferring, abandons unanswered input controls, then
 * runs the handshake. Each step starts only after the previous one completes, and an error stops
 * the rest. The topic path skips the state check and cancels the topic after abandoning the
 * controls.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake
import com.zennetec.nowchat.network.handshake.TopicCancel
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.SessionContextDao

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.core.Completable

class SystemTopicStarter(
    private val sessionContextDao: SessionContextDao,
    private val topicCancel: TopicCancel,
    private val startLiveAgentHandshake: StartLiveAgentHandshake,
    private val chatRepo: ChatRepo
) {
    /**
     * fromAction defers the DAO read until subscription, so the state is checked on the io thread
     * at subscribe time, not when the chain is built. A live-agent state errors the Completable.
     * The listed non-live states switch to TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT.
     */
    private fun updateChatStateWhenStartingLiveAgent(): Completable {
        return Completable.fromAction {
            when (sessionContextDao.get().currentChatState) {
                ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT,
                ChatState.WAITING_FOR_LIVE_AGENT,
                ChatState.LIVE_AGENT_CHAT,
                ChatState.VOICE -> throw Throwable(
                    "Invalid state transition. Attempting to start a live agent chat while in a live agent state."
                )

                ChatState.NO_ACTIVE_CHAT,
                ChatState.VIRTUAL_AGENT_CHAT,
                ChatState.CONVERSATION_COMPLETE,
                ChatState.ERROR -> sessionContextDao.applyUpdate {
                    currentChatState = ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT
                }
            }
        }
    }

    /**
     * abandonUnrespondedInputControls() is called while the chain is being built. Only the
     * Completables it returns and the handshake property returns are subscribed later, one after
     * another.
     */
    fun startLiveAgentChat(): Completable {
        return updateChatStateWhenStartingLiveAgent()
            .andThen(chatRepo.abandonUnrespondedInputControls())
            .andThen(startLiveAgentHandshake.handshakeCompletable)
            .subscribeOn(Schedulers.io())
    }

    fun startVendorTopicSelection(): Completable {
        return chatRepo.abandonUnrespondedInputControls()
            .andThen(topicCancel.cancelTopic())
            .subscribeOn(Schedulers.io())
    }

    companion object {
        private const val TAG = "SystemTopicStarter"
    }
}
