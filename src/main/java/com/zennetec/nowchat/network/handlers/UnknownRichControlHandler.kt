/*
 * Handles rich controls that the client doesn't recognise by handing the chat to a live agent.
 * This happens only while the session is in virtual-agent chat; in any other state the message is
 * ignored. Unlike the system-error path, a failed transfer is only logged and the chat state is
 * left as it was.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SystemTopicStarter
import com.zennetec.nowchat.repo.SessionContextDao

class UnknownRichControlHandler(
    private val sessionContextDao: SessionContextDao,
    private val systemTopicStarter: SystemTopicStarter
) : IncomingMessageHandler {
    override fun canHandle(type: MessageType): Boolean = type == MessageType.UNKNOWN_RICH_CONTROL

    override fun handleMessage(message: Message, type: MessageType) {
        if (sessionContextDao.get().currentChatState == ChatState.VIRTUAL_AGENT_CHAT) {
            NowChatLog.d("$TAG: Unknown rich control received, routing to live agent")

            // Both callbacks only log, so neither outcome changes the session context.
            systemTopicStarter.startLiveAgentChat().subscribe({
                NowChatLog.d("$TAG: Successfully transferred to live agent")
            }, {
                NowChatLog.e("$TAG: Error while transferring to live agent - ${it.message}")
            })
        }
    }

    companion object {
        private const val TAG = "UnknownRichCtrlHndler"
    }
}
