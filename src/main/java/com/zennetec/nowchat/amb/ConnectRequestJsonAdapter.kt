/*
 * Converts ConnectRequest to and from JSON with Moshi. fromJson reads the four string fields in
 * any order and skips unknown names. It uses a bit mask to record whether connectionType and
 * channel were seen. If both were seen, it calls the primary constructor. Otherwise it calls the
 * defaults constructor, which it finds by reflection and caches in constructorRef. toJson writes
 * all four fields in a fixed order and refuses a null value.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class ConnectRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientId",
        "connectionType", "channel", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "clientId")

    @Volatile
    private var constructorRef: Constructor<ConnectRequest>? = null

    override fun fromJson(reader: JsonReader): ConnectRequest {
        var clientId: String? = null
        var connectionType: String? = null
        var channel: String? = null
        var id: String? = null
        // All bits start set. Clearing bit 1 marks connectionType as read, and clearing bit 2
        // marks channel as read. A bit still set tells the defaults constructor to use
        // ConnectRequest's default for that parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "clientId", reader)
                }
                1 -> {
                    connectionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionType",
                        "connectionType", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel",
                        reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. For example, reading both fields gives -1
        // and ~2 and ~4 = 0xfffffff9, so the casts below cannot fail. A missing channel leaves
        // 0xfffffffb, which falls through to the reflective path.
        if (mask == 0xfffffff9.toInt()) {
            return ConnectRequest(
                clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
                connectionType = connectionType as String,
                channel = channel as String,
                id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        }
        // This matches Kotlin's synthetic constructor: the four strings, the int mask and a
        // marker, which is passed as null. clientId and id have no mask bit, so they must be
        // present on either path.
        val localConstructor = this.constructorRef ?: ConnectRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
            connectionType,
            channel,
            id ?: throw Util.missingProperty("id", "id", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ConnectRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("connectionType")
        stringAdapter.toJson(writer, value.connectionType)
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of GeneratedJsonAdapter(ConnectRequest).
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ConnectRequest").append(')')
        }
    }
}
