/*
 * Reads and writes MessageSyncResponse as a JSON object through Moshi. fromJson accepts keys in
 * any order and matches each one to an index in options. It hands each value to a typed adapter
 * built once from the Moshi instance and skips unknown keys. responseTime is required, while
 * messages and lastReadSerialNumber stay null when absent. toJson always writes all three names in
 * a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [MessageSyncResponse].
 */
public class MessageSyncResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageSyncResponse>() {
    /**
     * The positions 0, 1 and 2 of these names are the cases that fromJson's when matches, so
     * reordering the names here means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("responseTime", "messages",
            "lastReadSerialNumber")

    /**
     * Primitive long adapter, because responseTime must hold a value.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "responseTime")

    /**
     * Keeps messages as a list of string-keyed maps with untyped values, without mapping them to
     * any message class.
     */
    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(),
            "messages")

    /**
     * Uses the boxed Int type so that lastReadSerialNumber can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "lastReadSerialNumber")

    /**
     * A capacity of 41 is exactly the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 19 for MessageSyncResponse and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString (41) {
        append("GeneratedJsonAdapter(").append("MessageSyncResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): MessageSyncResponse {
        var responseTime: Long? = null
        var messages: List<Map<String, Any>>? = null
        var lastReadSerialNumber: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    responseTime = longAdapter.fromJson(reader)
                    // An explicit null for responseTime is rejected here with the field's name. A
                    // missing key is caught after the loop by missingProperty instead.
                    if (responseTime == null) {
                        throw Util.unexpectedNull("responseTime", "responseTime",
                                reader)
                    }
                }
                1 -> {
                    messages = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                }
                2 -> {
                    lastReadSerialNumber = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, because each branch overwrites its variable.
        return MessageSyncResponse(
            responseTime = responseTime ?: throw Util.missingProperty("responseTime", "responseTime", reader),
            messages = messages,
            lastReadSerialNumber = lastReadSerialNumber,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MessageSyncResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Under Moshi's JsonWriter, a null messages or lastReadSerialNumber is written as JSON
        // null only when serializeNulls is on; otherwise the name and value are left out.
        writer.beginObject()
        writer.name("responseTime")
        longAdapter.toJson(writer, value_.responseTime)
        writer.name("messages")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.messages)
        writer.name("lastReadSerialNumber")
        nullableIntAdapter.toJson(writer, value_.lastReadSerialNumber)
        writer.endObject()
    }
}
