/*
 * Turns a ConversationState into a JSON object and back, handing each of its five properties to a
 * Moshi adapter built once in the constructor. Reading matches names against a fixed options
 * table, keeps each decoded value in a local, skips unknown names, and builds the result only
 * after the object closes. A property that is absent or explicitly null fails the whole read.
 * Writing emits the five names in one fixed order and rejects a null state.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.SyncState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConversationStateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConversationState>() {
    /**
     * Order matters here: selectName returns the position in this list, so allConversationItems is
     * 0 through lastUpdated at 4, and the when branches in fromJson must keep the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allConversationItems",
        "allConversations", "currentChatState", "historySyncState", "lastUpdated")

    private val listOfConversationItemAdapter: JsonAdapter<List<ConversationItem>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            ConversationItem::class.java), emptySet(), "allConversationItems")

    private val listOfConversationAdapter: JsonAdapter<List<Conversation>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            Conversation::class.java), emptySet(), "allConversations")

    private val chatStateAdapter: JsonAdapter<ChatState> =
        moshi.adapter(ChatState::class.java, emptySet(), "currentChatState")

    private val syncStateAdapter: JsonAdapter<SyncState> =
        moshi.adapter(SyncState::class.java, emptySet(), "historySyncState")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "lastUpdated")

    override fun fromJson(reader: JsonReader): ConversationState {
        // Locals start null so that, after the loop, null means the key never appeared; if a key
        // repeats, the later value replaces the earlier one.
        var allConversationItems: List<ConversationItem>? = null
        var allConversations: List<Conversation>? = null
        var currentChatState: ChatState? = null
        var historySyncState: SyncState? = null
        var lastUpdated: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is JSON null throws at once, before the rest of the
                // object is read.
                0 -> allConversationItems = listOfConversationItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("allConversationItems",
                            "allConversationItems", reader)

                1 -> allConversations = listOfConversationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("allConversations",
                            "allConversations", reader)

                2 -> currentChatState = chatStateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("currentChatState",
                            "currentChatState", reader)

                3 -> historySyncState = syncStateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("historySyncState",
                            "historySyncState", reader)

                // A number that does not fit a Long, such as 1.5, is rejected by the Long adapter
                // rather than truncated.
                4 -> lastUpdated = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lastUpdated", "lastUpdated", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must come first;
                    // skipValue then discards the whole value, so {"extra":{"a":1}} is passed over
                    // with its nested object.
                    reader.skipValue()
                }
            }
        }
        // The required-property checks run only after the object is consumed, so every key is seen
        // first; for input lacking only lastUpdated, four checks pass and the last throws.
        reader.endObject()
        return ConversationState(
            allConversationItems = allConversationItems ?:
                    throw Util.missingProperty("allConversationItems",
                        "allConversationItems", reader),
            allConversations = allConversations ?:
                    throw Util.missingProperty("allConversations",
                        "allConversations", reader),
            currentChatState = currentChatState ?:
                    throw Util.missingProperty("currentChatState",
                        "currentChatState", reader),
            historySyncState = historySyncState ?:
                    throw Util.missingProperty("historySyncState",
                        "historySyncState", reader),
            lastUpdated = lastUpdated ?:
                    throw Util.missingProperty("lastUpdated", "lastUpdated", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationState?) {
        if (value_ == null) {
            // Null is refused instead of being written as JSON null; callers that may pass null
            // wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allConversationItems")
        listOfConversationItemAdapter.toJson(writer, value_.allConversationItems)
        writer.name("allConversations")
        listOfConversationAdapter.toJson(writer, value_.allConversations)
        writer.name("currentChatState")
        chatStateAdapter.toJson(writer, value_.currentChatState)
        writer.name("historySyncState")
        syncStateAdapter.toJson(writer, value_.historySyncState)
        writer.name("lastUpdated")
        longAdapter.toJson(writer, value_.lastUpdated)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the result: 21 characters for the prefix with its opening
     * parenthesis, 17 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ConversationState").append(')')
    }
}
