/*
 * Routes each incoming message to handlers. It first copies task, session, conversation and
 * serial-number values from the message's nested "data" object into the session context. It then
 * classifies the message and calls every handler that accepts that type. canHandleMessage runs the
 * same classification without touching the session context.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler
import com.zennetec.nowchat.repo.SessionContextDao

/**
 * Dispatches incoming messages to a set of handlers.
 */
class IncomingMessageDispatcher(
    @JvmSuppressWildcards
    private val handlers: Set<IncomingMessageHandler>,
    private val messageIdentifier: MessageIdentifier,
    private val sessionContextDao: SessionContextDao,
) {

    fun dispatchMessage(message: Message) {
        // Each field is written only when it is present, so values missing from this message keep
        // what earlier messages set.
        sessionContextDao.applyUpdate {
            message.data?.getNestedValue<String>("data", "taskId")?.let { taskId ->
                currentTaskId = taskId
            }
            // The explicit this is needed because the lambda parameter has the same name as the
            // property.
            message.data?.getNestedValue<String>("data", "sessionId")?.let { sessionId ->
                this.sessionId = sessionId
            }
            message.data?.getNestedValue<String>("data", "conversationId")?.let { conversationId ->
                currentConversationId = conversationId
            }
            // Read as a Double and truncated, so 12.9 becomes 12.
            message.data?.getNestedValue<Double>("data", "serialNumber")?.let { serialNumber ->
                lastSerialNumber = serialNumber.toInt()
            }
        }

        val messageType = messageIdentifier.identifyMessage(message.data)
        // Several handlers may run for one message, in the set's iteration order; if none match,
        // only the context update happens.
        handlers
            .filter { it.canHandle(messageType) }
            .forEach {
                NowChatLog.d(
                    "$TAG: ${it::class.java} is handling message of type ${messageType} "
                )
                it.handleMessage(message, messageType)
            }
    }

    fun canHandleMessage(message: Message): Boolean {
        val messageType = messageIdentifier.identifyMessage(message.data)
        return handlers.any { it.canHandle(messageType) }
    }

    companion object {
        const val TAG = "IncomingMsgDispatcher"
    }
}
