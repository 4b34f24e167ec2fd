/*
 * Converts ConversationInfo to and from a JSON object using Moshi. fromJson walks the object's
 * keys and matches each against options by index. It decodes the value with the adapter for that
 * key's type, then builds the result, throwing if a required key was absent. toJson writes all
 * four keys in the same order as options.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationInfo>() {
    /**
     * selectName returns the position in this list, so the order must match the when branches in
     * fromJson: 0 id, 1 label, 2 hasUnreadMessages, 3 liveAgentActive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "label", "hasUnreadMessages",
            "liveAgentActive"))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * One Boolean adapter serves both hasUnreadMessages and liveAgentActive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
            "hasUnreadMessages")

    override fun fromJson(reader: JsonReader): ConversationInfo {
        reader.beginObject()
        // Locals start null to mark keys not yet seen; if a key appears twice, the later value
        // overwrites the earlier one.
        var id: String? = null
        var label: String? = null
        var hasUnreadMessages: Boolean? = null
        var liveAgentActive: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the input do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key throws here, which is distinct from the
                // missing-key error raised after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // label is the only nullable field; it stays null both for a JSON null and for an
                // absent key.
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> hasUnreadMessages = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasUnreadMessages", "hasUnreadMessages", reader)
                3 -> liveAgentActive = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("liveAgentActive", "liveAgentActive", reader)
            }
        }
        reader.endObject()
        // Any required local still null here was never present. For example, {"id":"a"} fails with
        // a missing-property error for hasUnreadMessages, the first absent key checked.
        return ConversationInfo(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label,
                hasUnreadMessages = hasUnreadMessages ?: throw
                        Util.missingProperty("hasUnreadMessages", "hasUnreadMessages", reader),
                liveAgentActive = liveAgentActive ?: throw
                        Util.missingProperty("liveAgentActive", "liveAgentActive", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationInfo?) {
        // Null input is rejected, so callers must wrap this adapter in nullSafe() to write null
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("hasUnreadMessages")
        booleanAdapter.toJson(writer, value_.hasUnreadMessages)
        writer.name("liveAgentActive")
        booleanAdapter.toJson(writer, value_.liveAgentActive)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact result length: 21 characters for the prefix, 16 for the name
     * and 1 for the closing paren.
     */
    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("ConversationInfo")
            append(')')
        }
    }
}
