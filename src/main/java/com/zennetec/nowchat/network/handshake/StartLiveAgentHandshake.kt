/*
 * Starts a live-agent session and completes once the server acknowledges it. The initial message
 * carries the session id and the current conversation id. The handler map sends the
 * acknowledgement to one method that first stores its topicId as the current conversation id. That
 * method then echoes the acknowledgement back with ready set and reports the handshake complete.
 */
package com.zennetec.nowchat.network.handshake

import android.content.res.Resources
import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.di.NetModule
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.network.MessageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject
import java.util.Date
import java.util.UUID
import kotlin.reflect.KFunction1

class StartLiveAgentHandshake(private val resources: Resources) : Handshake() {

    /**
     * Only the acknowledgement type has a handler here.
     */
    override val handshakeHandlers: Map<MessageType, (Message) -> HandshakeStatus> = mapOf(
        Pair(
            MessageType.START_LIVE_AGENT_SUPPORT_ACKNOWLEDGEMENT_MESSAGE,
            ::handleStartLiveAgentAcknowledgementMessage
        )
    )


    /**
     * Because this is a getter, each read builds a new message with a fresh messageId and sendTime
     * and reads the conversation id at that moment.
     */
    override val initialMessage: ChatMessage
        get() {
        return ChatMessage(
            StartLiveAgentMessage(
                sessionId = sessionIdProvider.get(),
                conversationId = sessionContextDao.get().currentConversationId
            )
        )
    }

    @JsonClass(generateAdapter = true)
    data class StartLiveAgentMessage(
        val sessionId: String? = null,
        val conversationId: String? = null,
        val messageId: String = UUID.randomUUID().toString(),
        val direction: String = "inbound",
        val sendTime: Long = Date().time,
        val richControl: Map<String, Any>? = mapOf(
            "value" to "brb",
            "uiType" to "ContextualAction",
            "model" to mapOf("type" to "task")
        ),
    )

    /**
     * Fields are var so the parsed acknowledgement can be changed in place before it is sent back.
     */
    @JsonClass(generateAdapter = true)
    data class ContactSupportAcknowledgementMessageActionMessageData(
        var chatStage: String?,
        var topicId: String? = null,
        var systemActionName: String? = null,
        var type: String? = null,
        var ready: Boolean = true
    )

    @JsonClass(generateAdapter = true)
    data class ContactSupportAcknowledgementMessage(
        var receiveTime: Long? = null,
        @Json(name = "@class")
        var actionClass: String? = null,
        var isAgent: Boolean = false,
        var conversationId: String? = null,
        var messageId: String? = null,
        var links: List<String>? = null,
        var taskId: String? = null,
        var direction: String = "inbound",
        var sendTime: Long? = null,
        var sessionId: String? = null,
        var actionMessage: ContactSupportAcknowledgementMessageActionMessageData
    )

    /**
     * Returns Complete even when the acknowledgement had no usable data and nothing was sent.
     */
    private fun handleStartLiveAgentAcknowledgementMessage(message: Message): HandshakeStatus {
        updateConversationId(message)
        sendSupportLiveAgentAcknowledgementResponse(message)
        return HandshakeStatus.Complete
    }

    private fun sendSupportLiveAgentAcknowledgementResponse(message: Message) {
        // If "data" is missing or is not a map, no response is published.
        val data = message.data?.get("data") as? Map<*, *>
        if (data != null) {
            // The map is turned into a JSON string so Moshi can parse it into the typed class.
            val startLiveAgentAcknowledgementMessage =
                NetModule.moshiBuilder.build().adapter(ContactSupportAcknowledgementMessage::class.java)
                    .fromJson(JSONObject(data).toString())
            startLiveAgentAcknowledgementMessage?.apply {
                sendTime = Date().time
                direction = "inbound"
                actionMessage.ready = true
                publishMessage(ChatMessage(this, "actionMessage"))
            }
        }
    }

    private fun updateConversationId(message: Message) {
        // For example, {"data":{"actionMessage":{"topicId":"t1"}}} sets the conversation id to
        // "t1". A missing level or a non-string topicId stores null, replacing the old id.
        sessionContextDao.applyUpdate {
            // Walk the nested maps down to data.actionMessage.topicId
            val keys = arrayOf("data", "actionMessage", "topicId")
            var node: Map<*, *>? = message.data
            // Descends through "data" and "actionMessage", leaving the last key to be read as the
            // value.
            for (key in keys.dropLast(1)) {
                node = node?.get(key) as? Map<*, *>
            }
            currentConversationId = node?.get(keys.last()) as? String
        }
    }
}
