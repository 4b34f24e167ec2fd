/*
 * ConversationItem holds one chat message together with the user's reply to it and that reply's
 * delivery status, and Moshi serializes it through a generated adapter. The companion's factories
 * turn a raw message map into an item. fromMessageData reads ids, sender, timestamp, rich-control
 * flags and feedback settings from the map. liveAgentTextItemFromMessgeData builds on
 * fromMessageData and then rewrites the result for live-agent text. fromEmbeddedItem rewraps an
 * item around its nested rich control. All fields are mutable vars, so factories and callers can
 * adjust an item after it is built.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.utilities.getNestedValue
import com.zennetec.nowchat.di.NetModule
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.models.FeedbackState
import com.zennetec.nowchat.ui.models.Option
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import java.util.Date
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ConversationItem(
    // Conversation ID
    var conversationId: String?,

    // Message ID
    var messageId: String,

    // Task ID
    var taskId: String?,

    // Session ID
    var sessionId: String?,

    // Original message data
    var data: Map<String, Any?>? = null,

    var responseType: ResponseType?,

    // Response data (i.e. selected option ID, or typed message, etc.)
    var responseData: String?,

    // Response data message ID
    var responseDataMessageId: String?,

    // Message timestamp in milliseconds since epoch
    var date: Long,

    // Delivered status
    var responseDeliveredStatus: ResponseDeliveredStatus,

    // Message type
    var type: MessageType,

    // Sequence id
    var sequence: String? = null,

    // If the item was built from a live agent message
    var isLiveAgentItem: Boolean = false,

    // Avatar URL for the item
    var avatarUrl: String? = null,

    // Name of the conversation participant
    var name: String? = null,

    // Local sequence
    var localSequence: Int = 0,

    // RC input mode
    var inputMode: String? = null,

    var isAgent: Boolean? = false,

    // MessageInfo message id for message
    var messageInfoMessageId: String? = null,

    // Item is hidden
    var isHidden: Boolean = false,

    // Item feedback state
    var feedbackState: FeedbackState = FeedbackState.FeedbackDisabled()
) {
    /**
     * DIRECTION is the map key for a message's direction, and INBOUND and OUTBOUND are its
     * expected values; the live-agent factory only compares against OUTBOUND.
     */
    companion object {
        const val DIRECTION = "direction"
        const val INBOUND = "inbound"
        const val OUTBOUND = "outbound"

        /**
         * Only a literal true at feedback.feedbackEnabled turns feedback on; a missing, null or
         * false flag gives FeedbackDisabled. For example, {"feedback": {"feedbackEnabled": true}}
         * with no value and no multipleValues yields FeedbackSingle(Ignored).
         */
        private fun buildFeedbackState(messageData: Map<String, Any?>?): FeedbackState {
            val feedbackState: FeedbackState

            val feedbackEnabled: Boolean = messageData
                ?.getNestedValue<Boolean?>("feedback", "feedbackEnabled") == true

            if (feedbackEnabled) {
                val defaultValue: FeedbackType = messageData
                    ?.getNestedValue<String?>("feedback", "value")
                    .let {
                        parseFeedbackValue(it)
                    }

                // String keys become Int keys, so {"0": "Ignored"} maps to {0 to Ignored}; a
                // non-numeric key makes toInt throw NumberFormatException, and nothing here
                // catches it.
                val detailsFeedbackState: Map<Int, FeedbackType>? = messageData
                    ?.getNestedValue<Map<String, String>?>("feedback", "multipleValues")
                    ?.entries
                    ?.associate { it.key.toInt() to parseFeedbackValue(it.value) }

                // FeedbackMultiple is chosen whenever multipleValues is present, even as an empty
                // map, and it still carries the top-level value as its default.
                feedbackState = if (detailsFeedbackState != null) {
                    FeedbackState.FeedbackMultiple(
                        feedbackType = defaultValue,
                        feedbackTypes = detailsFeedbackState
                    )
                } else {
                    FeedbackState.FeedbackSingle(defaultValue)
                }
            } else {
                feedbackState = FeedbackState.FeedbackDisabled()
            }

            return feedbackState
        }

        // Unknown or missing values map to Ignored
        private fun parseFeedbackValue(value: String?): FeedbackType = value?.let {
            // valueOf needs the exact, case-sensitive name of an enum constant.
            try {
                FeedbackType.valueOf(it)
            } catch (_: IllegalArgumentException) {
                FeedbackType.Ignored
            }
        } ?: FeedbackType.Ignored

        // Get timestamp from message data, or current time if not defined
        internal fun dateFromMessageData(messageData: Map<String, Any?>): Long {
            // sendTime may arrive as a String, a Double (the type JSON numbers take in an untyped
            // Moshi map) or a Long. For example, "1700000000000" parses to that Long, and 1.7E12
            // is truncated to a Long.
            val rawDate = when (val date = messageData["sendTime"]) {
                is String -> {
                    date.toLongOrNull() ?: 0L
                }

                is Double -> {
                    date.toLong()
                }

                is Long -> {
                    date
                }

                else -> {
                    0L
                }
            }

            // Any value that is zero, negative, unparseable or of another type falls back to the
            // current time, so "abc" ends up as Date().time.
            return if (rawDate <= 0L) {
                Date().time
            } else {
                rawDate
            }
        }

        /**
         * Returns null when richControl.content is missing or has no String uiType. Otherwise it
         * returns a copy whose data holds only richControl→content and whose type is derived from
         * uiType. Every other field is carried over by copy, so the data map is not reused.
         */
        fun fromEmbeddedItem(conversationItem: ConversationItem): ConversationItem? {
            return conversationItem
                .data
                ?.getNestedValue<Map<String, Any?>?>("richControl", "content")
                ?.let { embeddedRC ->
                    val uiTypeKey: String? = embeddedRC["uiType"] as? String

                    if (uiTypeKey != null) {
                        val msgType: MessageType = MessageType.fromUiTypeString(uiTypeKey)

                        conversationItem.copy(
                            data = mapOf(
                                "richControl" to embeddedRC
                            ),
                            type = msgType
                        )
                    } else {
                        null
                    }
                }
        }

        /**
         * A missing messageId is replaced by "Synthetic-" plus a random UUID, so every item has a
         * non-null id. The full message map is kept as data.
         */
        fun fromMessageData(messageData: Map<String, Any?>, messageType: MessageType): ConversationItem {
            return ConversationItem(
                conversationId = messageData.getNestedValue<String?>("conversationId"),
                messageId = messageData.getNestedValue<String?>("messageId") ?: "Synthetic-${UUID.randomUUID()}",
                taskId = messageData.getNestedValue<String?>("taskId"),
                sessionId = messageData.getNestedValue<String?>("sessionId"),
                data = messageData,
                responseType = ResponseType.NORMAL,
                responseData = null,
                responseDataMessageId = null,
                date = dateFromMessageData(messageData),
                type = messageType,
                sequence = messageData["sequence"] as? String,
                avatarUrl = messageData.getNestedValue<String?>("sender", "avatarPath"),
                name = messageData.getNestedValue<String?>("sender", "name"),
                inputMode = messageData["inputMode"] as? String,
                isAgent = messageData["isAgent"] as? Boolean,
                responseDeliveredStatus = when {
                    // Input rich controls start out waiting for the user's answer; every other
                    // type counts as delivered or not applicable.
                    messageType.isInputRichControl -> ResponseDeliveredStatus.AWAITING_USER_RESPONSE
                    else -> ResponseDeliveredStatus.DELIVERED_OR_NA
                },
                messageInfoMessageId = null,
                isHidden = messageData
                    .getNestedValue<Boolean?>("richControl", "hideControl")
                    ?: false,
                feedbackState = buildFeedbackState(messageData)
            )
        }

        /**
         * Returns null if direction, text or taskId is missing. Any direction other than
         * "outbound", not just "inbound", produces an input text item.
         */
        fun liveAgentTextItemFromMessgeData(messageData: Map<String, Any?>): ConversationItem? {
            val direction: String = messageData.getNestedValue<String?>(DIRECTION) ?: return null
            val msgType = if (direction == OUTBOUND) {
                MessageType.OUTPUT_TEXT_CONTROL_MESSAGE
            } else {
                MessageType.INPUT_TEXT_CONTROL_MESSAGE
            }
            val text: String = messageData.getNestedValue<String?>("text") ?: return null
            val taskId: String = messageData.getNestedValue<String?>("taskId") ?: return null

            // This map replaces the item's data at the end, so the item keeps only the direction
            // and, for outbound text, richControl.value.
            val data: MutableMap<String, Any> = mutableMapOf(DIRECTION to direction)
            var responseData: String? = null

            if (msgType == MessageType.OUTPUT_TEXT_CONTROL_MESSAGE) {
                data.putAll(
                    mapOf(
                        "richControl" to mapOf(
                            "value" to text
                        )
                    )
                )
            } else {
                // Inbound text is stored as a response, serialized as a JSON Option whose
                // displayValue and value are both the text, using the Moshi instance from
                // NetModule.
                responseData = NetModule.getMoshi()
                    .adapter<Option<Any>>(
                        Types.newParameterizedType(
                            Option::class.java, Any::class.java
                        )
                    )
                    .toJson(
                        Option(
                            displayValue = text,
                            value = text
                        )
                    )
            }

            // fromMessageData reads the original map first, so date, ids, sender, isHidden and
            // feedbackState all come from the full message before data is overwritten; taskId is
            // then reassigned with the value checked to be non-null above.
            return fromMessageData(messageData, msgType).apply {
                this.data = data
                this.taskId = taskId
                this.responseData = responseData
                isLiveAgentItem = true
            }
        }
    }
}
