/*
 * Converts Messages to and from JSON with Moshi, in the shape of a generated adapter. The options
 * table fixes an index for each known key. fromJson reads keys in any order into locals and builds
 * Messages once the object closes. toJson writes the three keys back in a fixed order. Both string
 * fields share one nullable adapter, and the conversations list is handed to whatever adapter the
 * Moshi instance has for Conversation.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MessagesJsonAdapter (
    moshi: Moshi
) : JsonAdapter<Messages>() {
    /**
     * Order matters: selectName returns the position in this list, and the branches in fromJson
     * match those positions as 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("responseId",
            "responseTime", "conversations")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "responseId")

    private val nullableListOfConversationAdapter: JsonAdapter<List<Conversation>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Conversation::class.java), emptySet(), "conversations")

    /**
     * A capacity of 30 is the exact output length: 21 characters of prefix, 8 of the class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Messages").append(')')
    }

    override fun fromJson(reader: JsonReader): Messages {
        var responseId: String? = null
        var responseTime: String? = null
        var conversations: List<Conversation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> responseId = nullableStringAdapter.fromJson(reader)
                1 -> responseTime = nullableStringAdapter.fromJson(reader)
                // All three fields are nullable, so a missing key and an explicit null both leave
                // the value null; a repeated key keeps its last value.
                2 -> conversations = nullableListOfConversationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Messages(
            responseId = responseId,
            responseTime = responseTime,
            conversations = conversations
        )
    }

    override fun toJson(writer: JsonWriter, value_: Messages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseId")
        nullableStringAdapter.toJson(writer, value_.responseId)
        writer.name("responseTime")
        nullableStringAdapter.toJson(writer, value_.responseTime)
        writer.name("conversations")
        nullableListOfConversationAdapter.toJson(writer, value_.conversations)
        writer.endObject()
    }
}
