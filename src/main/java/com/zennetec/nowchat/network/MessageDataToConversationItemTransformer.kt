/*
 * Turns raw message maps into ConversationItem entries for the chat screen. convertMessages tags
 * each map with a MessageType through MessageIdentifier and keeps only displayable kinds. It
 * stores the last serial number in the session context, then walks the kept list in order. Server
 * prompts and output controls become items. Each client reply is encoded as Option JSON and
 * attached to the item added just before it. Live-agent switch and sub-header messages for the
 * initial conversation emit ChatAgentState updates instead of items. Order is essential, because a
 * reply pairs only with the last item built so far.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.utilities.getNestedValue
import android.content.res.Resources
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.chatAgentState.ChatAgentState
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository
import com.zennetec.nowchat.helpers.DateFormatUtils
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.toOptionList
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

/**
 * A null data map or an absent path gives false.
 */
fun hasResponseValue(response: MessageInfo): Boolean {
  return response.data?.getNestedValue<Any>("richControl", "value") != null
}

/**
 * "inbound" marks messages sent by the user. This matches the default direction of
 * LiveAgentMessage.
 */
fun isClientMessage(messageInfo: MessageInfo): Boolean {
  return messageInfo.data?.getNestedValue<String>("direction") == "inbound"
}

/**
 * A missing data map or flag counts as not NLU-enabled.
 */
fun MessageInfo.isNLUControl(): Boolean {
  return this.data?.getNestedValue<Boolean>("richControl", "nluTextEnabled") ?: false
}

/**
 * "outbound" marks server-sent messages, which become prompts awaiting a reply.
 */
fun isServerMessage(messageInfo: MessageInfo): Boolean {
  return messageInfo.data?.getNestedValue<String>("direction") == "outbound"
}

/**
 * Transforms raw message data into ConversationItem objects.
 */
class MessageDataToConversationItemTransformer(
    private val resources: Resources,
    private val messageIdentifier: MessageIdentifier,
    private val moshi: Moshi,
    private val dateUtils: DateFormatUtils,
    private val sessionContextDao: SessionContextDao,
    private val chatAgentStateRepository: ChatAgentStateRepository
) {

    /**
     * A serial number equal to this value is never written to the session context by
     * updateLastSerialNumber.
     */
    private var USER_SENT_MESSAGE = 0.0

    /**
     * Convert a list of Message Info to a list of ConversationItems.
     */
    private fun convertToConversationItems(
        messageInfoList: List<MessageInfo>,
        initialConversationId: String?
    ): List<ConversationItem> {
        val conversationItems = arrayListOf<ConversationItem>()
        // These values persist across loop iterations, so a later sub-header message can re-emit
        // the agent identity captured from an earlier switch message.
        var agentAvatarPath: String? = ""
        var agentName: String? = ""
        // Set only when a switch message for the initial conversation is seen. Sub-header messages
        // are ignored until then.
        var liveAgentChatStarted = false

        // Branches are tested in order, and the first match wins. Unfurling cards are caught
        // before the general isOutputRichControl case. Any output rich control is handled before
        // the direction-based server and client checks.
        messageInfoList.forEach loop@ { messageInfo ->
            when {
                messageInfo.messageType == MessageType.LIVE_AGENT_MESSAGE -> {
                    val item =
                        ConversationItem.liveAgentTextItemFromMessgeData(messageInfo.data)
                    // Live-agent text that cannot be turned into an item is dropped. Items that
                    // are kept are marked delivered, since they expect no reply.
                    if (item != null) {
                        item.responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
                        conversationItems.add(item)
                    }
                }
                messageInfo.messageType == MessageType.UNKNOWN_RICH_CONTROL -> {
                    NowChatLog.d("MessageDataToConversationItemTransformer: Unknown rich control. Skipping.")
                }
                messageInfo.messageType == MessageType.SWITCH_TO_LIVE_AGENT -> {
                    // We should only send the live agent state if we have an initial conversation
                    if (initialConversationId != null) {
                        val conversationId = messageInfo.data?.get("conversationId") as? String
                        if (conversationId == initialConversationId) {
                            agentAvatarPath =
                                (messageInfo.data?.get("sender") as? Map<String, Any>)?.get("avatarPath") as? String
                            agentName =
                                (messageInfo.data?.get("sender") as? Map<String, Any>)?.get("name") as? String
                            // The sub-header text starts empty and is filled in by a later
                            // CHAT_SUB_HEADER_MESSAGE.
                            chatAgentStateRepository.emit(
                                ChatAgentState.LiveAgentState(
                                    agentAvatarPath,
                                    agentName,
                                    ""
                                )
                            )
                            liveAgentChatStarted = true
                        }
                    }
                }
                messageInfo.messageType == MessageType.CHAT_SUB_HEADER_MESSAGE -> {
                    if (initialConversationId != null) {
                        val conversationId = messageInfo.data?.get("conversationId") as? String
                        // A sub-header is emitted only after a matching switch in the same list
                        // has set liveAgentChatStarted. It reuses the avatar and name captured
                        // there.
                        if ((conversationId == initialConversationId) && liveAgentChatStarted) {
                            val chatSubHeaderText = (messageInfo.data?.get("actionMessage") as? Map<String, Any>)?.get("message") as? String
                            chatAgentStateRepository.emit(
                                ChatAgentState.LiveAgentState(
                                    agentAvatarPath,
                                    agentName, chatSubHeaderText
                                )
                            )
                        }
                    }
                }
                messageInfo.messageType == MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE -> {
                    // Unfurling cards take over the sequence of the original message they belong to
                    val item = ConversationItem.fromMessageData(
                        messageInfo.data,
                        messageInfo.messageType
                    )
                    // The card is dropped unless its richControl names both the original message
                    // id and the original sequence id.
                    val messageId =
                        (item.data?.get("richControl") as? Map<String, Any>)?.get("originalMessageId") as? String
                    val eventSequenceId =
                        (item.data?.get("richControl") as? Map<String, Any>)?.get("originalSequenceId") as? String
                    if (messageId != null && eventSequenceId != null) {
                        // Taking the original message's sequence places the card together with
                        // that message.
                        item.sequence = eventSequenceId
                        item.localSequence = 10
                        conversationItems.add(item)
                    }
                }
                messageInfo.messageType.isOutputRichControl -> {
                    val item = ConversationItem.fromMessageData(
                        messageInfo.data,
                        messageInfo.messageType
                    )
                    conversationItems.add(item)
                }
                isServerMessage(messageInfo) -> {
                    val item = ConversationItem.fromMessageData(
                        messageInfo.data,
                        messageInfo.messageType
                    )
                    // Only the server message at the last index that is not an unfurling card
                    // awaits a user response. For example, in [server A, server B, card], the last
                    // respondable index is 1, so B gets AWAITING_USER_RESPONSE and A gets
                    // UNANSWERED_PAST_ITEM. A reply handled later in the loop can change these
                    // statuses.
                    val messageInfoPosition = messageInfoList.indexOf(messageInfo)
                    val lastRespondableMessage =
                        lastRespondableMessageInfoIndex(messageInfoList)
                    lastRespondableMessage?.let {
                        if (messageInfoPosition != it) {
                            item.responseDeliveredStatus =
                                ResponseDeliveredStatus.UNANSWERED_PAST_ITEM
                        } else {
                            item.responseDeliveredStatus =
                                ResponseDeliveredStatus.AWAITING_USER_RESPONSE
                        }
                    } ?: run {
                        item.responseDeliveredStatus =
                            ResponseDeliveredStatus.UNANSWERED_PAST_ITEM
                    }
                    conversationItems.add(item)
                }
                isClientMessage(messageInfo) -> {
                    // A skipped question gets a synthetic Option whose label and value are both
                    // the localized skip text. For a multi-select list picker it is wrapped in a
                    // one-element list, so it has the same shape as extractResponse's multi-select
                    // output.
                    val response = if (wasMessageSkipped(messageInfo)) {
                        val skipString = resources.getString(
                            R.string.skip_this_question
                        )
                        val listMessageType =
                            (messageInfo.data?.get("richControl") as? Map<String, Any>)?.get("uiMetadata") as? Map<String, Any>
                        val isMultiSelect = listMessageType?.get("multiSelect") as? Boolean

                        if (
                            messageInfo.messageType == MessageType.LIST_PICKER_CONTROL_MESSAGE &&
                            isMultiSelect == true
                        ) {
                            val responseAdapter = moshi.adapter<List<Option<*>>>(
                                Types.newParameterizedType(
                                    List::class.java,
                                    Types.newParameterizedType(Option::class.java, Any::class.java)
                                )
                            )
                            responseAdapter.toJson(listOf(Option(skipString, skipString)))
                        } else {
                            val responseAdapter =
                                moshi.adapter<Option<*>>(Types.newParameterizedType(Option::class.java, Any::class.java))
                            responseAdapter.toJson(Option(skipString, skipString))
                        }
                    } else {
                        // A null result, meaning no option could be built, leaves the previous
                        // item untouched.
                        extractResponse(messageInfo)
                    }
                    response?.let {
                        // The reply attaches to the most recently added item. If nothing has been
                        // added yet, the reply is dropped.
                        conversationItems.lastOrNull()?.apply {
                            messageInfoMessageId =
                                (messageInfo.data?.get("messageId") as? String).toString()
                            // The response data and delivered status are applied only when the
                            // item's type equals the reply's type. A mismatch only logs, but the
                            // message id has already been written onto the item.
                            if (type == messageInfo.messageType) {
                                responseData = it
                                responseDeliveredStatus =
                                    ResponseDeliveredStatus.DELIVERED_OR_NA
                            } else {
                                NowChatLog.d("MessageDataToConversationItemTransformer: Client response received without request!!")
                            }
                        }
                    }
                }
            }
        }
        return conversationItems
    }

    /**
     * For INPUTS, we will want to send single objects, these represent the user selections
     * in a minimal and consistent format
     */
    private fun buildSingleOption(messageInfo: MessageInfo): Option<*>? = when (messageInfo.messageType) {
        // The label is external_name when present, otherwise the raw value. The value is always
        // the raw string.
        MessageType.INPUT_TEXT_CONTROL_MESSAGE, MessageType.FILE_UPLOAD_CONTROL_MESSAGE -> {
            getRichControlValue<String?>(messageInfo.data)?.let { selectedValue ->
                val externalName = (messageInfo.data?.get("richControl") as? Map<String, Any>)?.get("external_name") as? String
                val friendlyLabel = externalName ?: selectedValue
                Option(friendlyLabel, selectedValue)
            }
        }
        MessageType.LIST_PICKER_CONTROL_MESSAGE -> {
            // Prefer the option matching the selected value; NLU controls fall back to the search text
            val richControlValue = getRichControlValue<Any>(messageInfo.data)
            val matchedOption = richControlValue?.let { selectedValue ->
                messageInfo.data.toOptionList().find { it.value == selectedValue }
            }
            if (matchedOption != null) matchedOption
            else if (messageInfo.isNLUControl()) {
                val controlMap = messageInfo.data?.get("richControl") as? Map<String, Any>
                (controlMap?.get("searchText") as? String)?.let { searchText ->
                    Option(searchText, searchText)
                }
            } else null
        }
        MessageType.DATE_PICKER_CONTROL_MESSAGE -> {
            // The label is the client-formatted date, or empty if the formatter returns null. The
            // value keeps the server string unchanged.
            getRichControlValue<String?>(messageInfo.data)?.let { serverDate ->
                val clientDate = dateUtils.formatServerDateToClientDate(serverDate).orEmpty()
                Option(clientDate, serverDate)
            }
        }
        MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE -> {
            // The value must be a Double, or no option is built. It is truncated to Long only for
            // formatting. The Option keeps the Double.
            getRichControlValue<Double?>(messageInfo.data)?.let { epochDate ->
                val clientDateTime = dateUtils.formatServerDateTimeToClientDateTime(epochDate.toLong()).orEmpty()
                Option(clientDateTime, epochDate)
            }
        }
        MessageType.TOPIC_PICKER_MESSAGE -> {
            // Topic pickers use the typed searchText, not richControl.value, as both label and
            // value.
            val controlMap = messageInfo.data?.get("richControl") as? Map<String, Any>
            (controlMap?.get("searchText") as? String)?.let { searchText ->
                Option(searchText, searchText)
            }
        }
        MessageType.TIME_PICKER_CONTROL_MESSAGE -> {
            getRichControlValue<String?>(messageInfo.data)?.let { serverTime ->
                val clientTime = dateUtils.formatServerTimeToClientTime(serverTime).orEmpty()
                Option(clientTime, serverTime)
            }
        }
        MessageType.BOOLEAN_CONTROL_MESSAGE -> {
            // Boolean answers carry an empty label. Custom controls below instead use "true" or
            // "false" as their label.
            getRichControlValue<Boolean?>(messageInfo.data)?.let { serverValue ->
                Option("", serverValue)
            }
        }
        MessageType.CUSTOM_CONTROL_MESSAGE -> {
            getRichControlValue<Boolean?>(messageInfo.data)?.let { serverValue ->
                Option(serverValue.toString(), serverValue)
            }
        }
        else -> null
    }

    /**
     * When the current item was marked as "SKIP" by the user with the "CANTANSWER" flag
     */
    private fun wasMessageSkipped(messageInfo: MessageInfo) =
        ((messageInfo.data?.get("richControl") as? Map<String, Any>)?.get("cantAnswer") as? Boolean)
            ?: false

    /**
     * For MULTI-SELECT, we will want to send down the lists, if there is only one select item
     * we will send down a list with one item in it
     */
    private fun buildMultiOption(messageInfo: MessageInfo): List<Option<*>> {
        // richControl.value is expected to be a JSON array of selected value strings. Each
        // selected value is mapped to the available option with the same value, and values that
        // match nothing are dropped. For example, "[\"a\",\"c\"]" with options a and b yields only
        // option a.
        val responseAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
        val jsonResponse = getRichControlValue<String>(messageInfo.data)
        return if (jsonResponse.isNullOrEmpty()) {
            emptyList()
        } else {
            val responseObjs = try {
                responseAdapter.fromJson(jsonResponse)
            } catch (ex: IOException) {
                // A parse failure is logged, and the result becomes an empty list rather than an
                // error.
                NowChatLog.e("Error parsing multi-select picker value", ex)
                null
            }

            val available = messageInfo.data.toOptionList()
            responseObjs?.mapNotNull { selected ->
                available.find { it.value == selected }
            } ?: emptyList()
        }
    }

    /**
     * Retrieve the typed rich control value from the message map.
     */
    private inline fun <reified T> getRichControlValue(messageMap: Map<String, Any?>?): T? {
        // Returns null when richControl or value is missing, or when the value is not of type T.
        // Callers treat each of these cases as "no answer".
        val controlMap = messageMap?.get("richControl") as? Map<String, Any>
        val value = controlMap?.get("value") ?: return null
        return value as? T
    }

    private fun lastRespondableMessageInfoIndex(messageInfo: List<MessageInfo>): Int? {
        // Scans backward and returns the index of the last message that is not an unfurling card.
        // It returns null for an empty list, or when every entry is a card.
        return messageInfo.indices.reversed().firstOrNull { i ->
            messageInfo[i].messageType != MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE
        }
    }

    private fun updateLastSerialNumber(mostRecentMessage: Map<String, Any?>?) {
        // Missing or non-Double serial numbers, and the USER_SENT_MESSAGE value, leave the stored
        // number unchanged. For example, 42.0 is stored as lastSerialNumber 42, and the fraction
        // is truncated by toInt.
        if (mostRecentMessage?.get("serialNumber") as? Double == USER_SENT_MESSAGE) return
        val serialNumber = mostRecentMessage?.get("serialNumber") as? Double ?: return
        sessionContextDao.applyUpdate {
            lastSerialNumber = serialNumber.toInt()
        }
    }

    /**
     * The serial number comes from the last message that survives the filter, not the last raw
     * message. Filtering happens before conversion, so other message types never reach
     * convertToConversationItems.
     */
    fun convertMessages(messages: List<Map<String, Any?>>, initialConversationId: String?): List<ConversationItem> =
        messages
            .map { rawMessage -> MessageInfo(rawMessage, messageIdentifier.identifyMessage(rawMessage)) }
            .filter { messageInfo ->
                (messageInfo.messageType.controlType is RichControl) ||
                    messageInfo.messageType == MessageType.LIVE_AGENT_MESSAGE ||
                    messageInfo.messageType == MessageType.SYSTEM ||
                    messageInfo.messageType == MessageType.SEPARATOR ||
                    messageInfo.messageType == MessageType.CHAT_SUB_HEADER_MESSAGE ||
                    messageInfo.messageType == MessageType.SWITCH_TO_LIVE_AGENT
            }.let { messages ->
                messages.lastOrNull()?.let { messages.last().data }?.apply {
                    // update the last known serial number
                    updateLastSerialNumber(this)
                }
                convertToConversationItems(messages, initialConversationId)
            }

    fun extractResponse(messageInfo: MessageInfo): String? {
        // A multi-select LIST_PICKER returns every selected option as a list,
        // every other control returns a single option.
        if (messageInfo.messageType == MessageType.LIST_PICKER_CONTROL_MESSAGE) {
            // Only list pickers with uiMetadata.multiSelect set to true produce a JSON array. A
            // missing or false flag falls through to the single-option path.
            val listMessageType = (messageInfo.data?.get("richControl") as? Map<String, Any>)
            val isMultiSelect = (listMessageType?.get("uiMetadata") as? Map<String, Any>)?.get("multiSelect") as? Boolean
            if (isMultiSelect == true) {
                val responseAdapter =
                    moshi.adapter<List<Option<*>>>(
                        Types.newParameterizedType(
                            List::class.java,
                            Types.newParameterizedType(Option::class.java, Any::class.java)
                        )
                    )
                return responseAdapter.toJson(buildMultiOption(messageInfo))
            }
        }
        val responseAdapter = moshi.adapter<Option<*>>(Types.newParameterizedType(Option::class.java, Any::class.java))
        // Returns null when buildSingleOption finds no usable value, for example for an
        // unsupported message type or a missing richControl.value.
        return buildSingleOption(messageInfo)?.let { responseAdapter.toJson(it) }
    }

    companion object {
        private const val TAG = "MessageDataToConversationItemTransformer"
    }
}
