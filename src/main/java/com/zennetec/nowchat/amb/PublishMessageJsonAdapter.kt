/*
 * Reads and writes PublishMessage as a JSON object with the keys channel, clientId and data.
 * Reading collects known keys into nullable locals, skips unknown ones and builds the message
 * after the closing brace, so the order of keys in the input does not matter. Writing uses a fixed
 * order.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PublishMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishMessage>() {
    /**
     * Positions 0, 1 and 2 here are the selectName results that the when branches below match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "clientId", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "channel")

    /**
     * data is read and written by whatever adapter this Moshi instance resolves for Any.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java,
      emptySet(), "data")

    override fun fromJson(reader: JsonReader): PublishMessage {
        var channel: String? = null
        var clientId: String? = null
        var data_: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws at once, since no property is nullable.
                0 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                      "channel", reader)
                1 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                      "clientId", reader)
                2 -> data_ = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                      "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws a missing-property error.
        return PublishMessage(
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PublishMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("data")
        anyAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 36 is the exact length of GeneratedJsonAdapter(PublishMessage): 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PublishMessage").append(')')
    }
}
