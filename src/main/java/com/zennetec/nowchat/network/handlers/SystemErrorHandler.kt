package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SystemTopicStarter
import com.zennetec.nowchat.repo.SessionContextDao

class SystemErrorHandler(
    private val sessionContextDao: SessionContextDao,
    private val systemTopicStarter: SystemTopicStarter
) : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean =
        (type == MessageType.SYSTEM_ERROR_CONTROL_MESSAGE)

    override fun handleMessage(message: Message, type: MessageType) {
        // The chosen path depends on the chat state stored when the error arrives.
        val currentChatState = sessionContextDao.get().currentChatState

        if (currentChatState == ChatState.VIRTUAL_AGENT_CHAT) {
            NowChatLog.e("$TAG: System error received. In virtual agent chat so first attempting to route to live agent.")

            // Chat state is changed only in the failure callback, so a successful transfer leaves
            // it as this handler found it.
            systemTopicStarter.startLiveAgentChat().subscribe({
                NowChatLog.d("$TAG:  Successfully recovered from system error by transferring to live agent.")
            }, {
                NowChatLog.e("$TAG: Was not able to recover from system error. Setting state to error $it")
                // Recovery failed, so the session falls back to the same ERROR state used outside
                // virtual-agent chat.
                sessionContextDao.applyUpdate {
                    this.currentChatState = ChatState.ERROR
                }
            })
        } else {
            // Outside virtual-agent chat no recovery is tried, and the error state is set at once.
            sessionContextDao.applyUpdate {
                this.currentChatState = ChatState.ERROR
            }
        }
    }

    companion object {
        private const val TAG = "SystemErrorHandler"
    }
}
