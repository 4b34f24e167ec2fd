/*
 * Converts ConversationsHistoryData to and from a JSON object that holds three ConversationsList
 * values under activeConversations, notificationConversations and closedConversations. All three
 * keys share one adapter obtained from the Moshi instance, so nested lists are parsed by whatever
 * adapter Moshi resolves for ConversationsList. fromJson requires every key to be present and
 * non-null. toJson writes the keys in the same order as options.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationsHistoryDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConversationsHistoryData>() {
    /**
     * selectName returns the position in this list (0 active, 1 notification, 2 closed), and the
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(*arrayOf("activeConversations", "notificationConversations", "closedConversations"))
    /**
     * A single adapter handles all three keys because they share the same type.
     */
    private val conversationsListAdapter: JsonAdapter<ConversationsList> =
            moshi.adapter(ConversationsList::class.java, emptySet(), "activeConversations")

    override fun fromJson(reader: JsonReader): ConversationsHistoryData {
        reader.beginObject()
        // A null local means that key has not been read yet; a repeated key overwrites the earlier
        // value.
        var activeConversations: ConversationsList? = null
        var notificationConversations: ConversationsList? = null
        var closedConversations: ConversationsList? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped along with their values, so extra fields
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present with a JSON null value throws unexpectedNull at once,
                // rather than being treated as missing.
                0 -> activeConversations =
                        conversationsListAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                        "activeConversations",
                                        "activeConversations",
                                        reader
                                )

                1 -> notificationConversations =
                        conversationsListAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                        "notificationConversations",
                                        "notificationConversations",
                                        reader
                                )

                2 -> closedConversations =
                        conversationsListAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                        "closedConversations",
                                        "closedConversations",
                                        reader
                                )
            }
        }
        // endObject consumes the closing brace; it must run before the result is built so the
        // reader is positioned past this object.
        reader.endObject()
        // Each absent key throws missingProperty, and the checks run in argument order. An object
        // containing only activeConversations fails on notificationConversations.
        return ConversationsHistoryData(
                activeConversations = activeConversations
                        ?: throw Util.missingProperty(
                                "activeConversations",
                                "activeConversations",
                                reader
                        ),
                notificationConversations = notificationConversations
                        ?: throw Util.missingProperty(
                                "notificationConversations",
                                "notificationConversations",
                                reader
                        ),
                closedConversations = closedConversations
                        ?: throw Util.missingProperty(
                                "closedConversations",
                                "closedConversations",
                                reader
                        )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationsHistoryData?) {
        // Writing null is refused; wrap the adapter in nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, and each value is written by the shared list adapter.
        writer.beginObject()
        writer.name("activeConversations")
        conversationsListAdapter.toJson(writer, value_.activeConversations)
        writer.name("notificationConversations")
        conversationsListAdapter.toJson(writer, value_.notificationConversations)
        writer.name("closedConversations")
        conversationsListAdapter.toJson(writer, value_.closedConversations)
        writer.endObject()
    }

    /**
     * The capacity 46 equals the result length: 21 for the prefix, 24 for the name and 1 for the
     * closing paren.
     */
    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("ConversationsHistoryData")
            append(')')
        }
    }
}
