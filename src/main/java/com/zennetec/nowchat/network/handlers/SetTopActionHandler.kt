/*
 * Reads the top action buttons from a set-top-actions message and stores them in the session
 * context. The nested uiMetadata map is serialized back to JSON and parsed by Moshi into the data
 * classes below. Its options are then matched by value.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.amb.Message
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.TopButtonConfig
import com.zennetec.nowchat.network.TopButtons
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.utilities.toJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import java.io.IOException

class SetTopActionHandler(
    private val sessionContextDao: SessionContextDao,
    val moshi: Moshi
) : IncomingMessageHandler {

    companion object {
        private const val TAG = "SystemErrorHandler"
    }

    override fun canHandle(type: MessageType): Boolean {
        return type == MessageType.SET_TOP_ACTIONS_MESSAGE
    }

    @Throws(IOException::class)
    override fun handleMessage(message: Message, type: MessageType) {
        // Walk data -> richControl -> uiMetadata and serialize that map back to JSON
        val messageData = (((message.data?.get("data") as? Map<String, Any>)?.get("richControl") as? Map<String, Any>)
            ?.get("uiMetadata") as? Map<String, Any>)?.toJson() ?: return
        val uiMetadata = moshi.adapter(UiMetadata::class.java).fromJson(messageData)
        // Only the options of the first input control are read.
        val options = uiMetadata?.inputControls?.get(0)?.uiMetadata?.options
        // Each button is the first option with the matching value, or null when none matches; both
        // are written even when null, replacing earlier buttons.
        val contactSupportTopButton = options?.find { it.value == "brb" }
        val newConversationTopButton = options?.find { it.value == "cancelTopic" }
        sessionContextDao.applyUpdate {
            topButtons = TopButtons(contactSupportTopButton, newConversationTopButton)
        }
    }

    /**
     * These classes mirror the uiMetadata JSON, and Moshi generates their adapters.
     */
    @JsonClass(generateAdapter = true)
    data class UiMetadata(val inputControls: List<InputControl>)

    @JsonClass(generateAdapter = true)
    data class InputControl(val uiType: String?, val uiMetadata: InputControlUiMetadata?)

    @JsonClass(generateAdapter = true)
    data class InputControlUiMetadata(val options: List<TopButtonConfig>?)

}
