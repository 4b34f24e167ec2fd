/*
 * Reads and writes UnsubscribeRequest as a JSON object with the keys clientId, subscription and
 * channel, all strings handled by one String adapter from the supplied Moshi. Reading collects
 * known keys into nullable locals and skips unknown ones. clientId and subscription are required,
 * while channel is optional and overrides the property's default only when present. Writing always
 * emits all three keys, channel included.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnsubscribeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnsubscribeRequest>() {
    /**
     * Positions 0, 1 and 2 are the selectName results that the when branches below match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "subscription",
        "channel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "clientId")

    override fun fromJson(reader: JsonReader): UnsubscribeRequest {
        var clientId: String? = null
        var subscription: String? = null
        var channel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                      "clientId", reader)
                1 -> subscription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscription",
                      "subscription", reader)
                // A JSON null for any key throws at once, even for the optional channel.
                2 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                      "channel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnsubscribeRequest(
            clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
            subscription = subscription ?:
                    throw Util.missingProperty("subscription", "subscription", reader)
        ).apply {
            // Example: input without channel keeps "/meta/unsubscribe", while input with channel
            // "/x" replaces it with "/x".
            this.channel = channel ?: this.channel
        }
    }

    override fun toJson(writer: JsonWriter, value: UnsubscribeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("subscription")
        stringAdapter.toJson(writer, value.subscription)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.endObject()
    }

    /**
     * 40 is the exact length of GeneratedJsonAdapter(UnsubscribeRequest): 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UnsubscribeRequest").append(')')
    }
}
