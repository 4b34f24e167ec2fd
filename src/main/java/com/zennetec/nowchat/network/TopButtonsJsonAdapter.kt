/*
 * Reads and writes TopButtons, an object with optional "contactAgent" and "newConversation"
 * entries, each a TopButtonConfig handled by the adapter Moshi supplies for that type. Missing and
 * null entries both decode to null, and unknown keys are skipped. Encoding writes both names in
 * that order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TopButtonsJsonAdapter(moshi: Moshi) : JsonAdapter<TopButtons>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contactAgent", "newConversation")

    /**
     * One adapter instance serves both keys because they share a type, and the nullable type lets
     * a JSON null pass through as null.
     */
    private val nullableTopButtonConfigAdapter: JsonAdapter<TopButtonConfig?> =
        moshi.adapter(TopButtonConfig::class.java, emptySet(), "contactAgent")

    override fun fromJson(reader: JsonReader): TopButtons {
        var contactAgent: TopButtonConfig? = null
        var newConversation: TopButtonConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each nested object is handed to the delegate adapter, which consumes the whole
                // value. A repeated key overwrites the earlier result.
                0 -> contactAgent = nullableTopButtonConfigAdapter.fromJson(reader)
                1 -> newConversation = nullableTopButtonConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopButtons(
            contactAgent = contactAgent,
            newConversation = newConversation
        )
    }

    /**
     * Both names are written even when an entry is null; the writer's serializeNulls setting
     * decides whether such a name/null pair is kept.
     */
    override fun toJson(writer: JsonWriter, value_: TopButtons?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contactAgent")
        nullableTopButtonConfigAdapter.toJson(writer, value_.contactAgent)
        writer.name("newConversation")
        nullableTopButtonConfigAdapter.toJson(writer, value_.newConversation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopButtons)"
}
