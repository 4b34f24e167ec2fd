/*
 * Converts HandshakeRequest to and from JSON with Moshi. HandshakeRequest has only a no-argument
 * constructor. So fromJson collects channel, supportedConnectionTypes and version in locals and
 * skips unknown names. It then creates the object and overwrites only the fields that appeared, so
 * each absent field keeps its default. toJson writes the three fields in the order the options
 * list them.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class HandshakeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HandshakeRequest>() {
    /**
     * Option indices follow this order: channel is 0, supportedConnectionTypes is 1 and version is
     * 2, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel",
        "supportedConnectionTypes", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channel")

    /**
     * Reads and writes the connection types as a JSON array of strings.
     */
    private val arrayOfStringAdapter: JsonAdapter<Array<String>> = moshi.adapter(Types.arrayOf(String::class.java),
        emptySet(), "supportedConnectionTypes")

    override fun fromJson(reader: JsonReader): HandshakeRequest {
        var channel: String? = null
        var supportedConnectionTypes: Array<String>? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                        "channel", reader)
                }
                1 -> {
                    // A present key with a null value throws; only a missing key keeps the
                    // default.
                    supportedConnectionTypes = arrayOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("supportedConnectionTypes",
                                    "supportedConnectionTypes", reader)
                }
                2 -> {
                    version = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("version", "version", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HandshakeRequest().apply {
            this.channel = channel ?: this.channel
            // For example, a body of {"version":"2.0"} yields channel /meta/handshake, types
            // [long-polling] and version 2.0.
            this.supportedConnectionTypes = supportedConnectionTypes ?: this.supportedConnectionTypes
            this.version = version ?: this.version
        }
    }

    override fun toJson(writer: JsonWriter, value: HandshakeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("supportedConnectionTypes")
        arrayOfStringAdapter.toJson(writer, value.supportedConnectionTypes)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of GeneratedJsonAdapter(HandshakeRequest).
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("HandshakeRequest").append(')')
        }
    }
}
