/*
 * Converts DisconnectRequest to and from JSON with Moshi. fromJson reads clientId and channel in
 * any order and skips unknown names. It builds the object from clientId, then overwrites channel
 * only if one was read. toJson writes both fields and refuses a null value.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DisconnectRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DisconnectRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientId",
        "channel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "clientId")

    override fun fromJson(reader: JsonReader): DisconnectRequest {
        var clientId: String? = null
        var channel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, while a missing clientId is caught only
                    // when the object is built.
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "clientId", reader)
                }
                1 -> {
                    channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisconnectRequest(
            clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader)
        ).apply {
            // channel is a body property, not a constructor parameter, so it is set afterwards.
            // When it is absent from the JSON, it keeps /meta/disconnect.
            this.channel = channel ?: this.channel
        }
    }

    override fun toJson(writer: JsonWriter, value: DisconnectRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of GeneratedJsonAdapter(DisconnectRequest).
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("DisconnectRequest").append(')')
        }
    }
}
