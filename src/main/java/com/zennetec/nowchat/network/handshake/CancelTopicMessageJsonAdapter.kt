/*
 * Converts CancelTopicMessage to and from JSON with Moshi, using one delegate adapter per field
 * type. On reading, each of the six known keys is decoded into a local variable and clears one bit
 * of a mask, and unknown keys are skipped. If every key was present the normal constructor is
 * called. Otherwise Kotlin's default-arguments constructor, found by reflection once and then
 * cached, fills in the defaults for the absent keys. On writing, all six fields are always emitted
 * in a fixed order.
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class CancelTopicMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CancelTopicMessage>() {
    /**
     * Key positions here are the indices that selectName returns, so the when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "conversationId", "messageId",
            "direction", "sendTime", "richControl")

    /**
     * Shared by sessionId and conversationId; the name argument only labels the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sessionId")

    /**
     * Used for messageId and direction, which may be absent but never an explicit JSON null.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "messageId")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "sendTime")

    /**
     * Requested as Map<String, Any>, so the value is decoded into maps, lists, strings, doubles
     * and booleans.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Any::class.java), emptySet(), "richControl")

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, both
     * perform the lookup and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<CancelTopicMessage>? = null

    override fun fromJson(reader: JsonReader): CancelTopicMessage {
        var sessionId: String? = null
        var conversationId: String? = null
        var messageId: String? = null
        var direction: String? = null
        // Only read when key 4 was seen; otherwise the constructor ignores it because bit 4 stays
        // set.
        var sendTime: Long? = 0L
        var richControl: Map<String, Any>? = null
        // Starts with all bits set; bit n is cleared when the key at option index n is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    conversationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
                2 -> {
                    messageId = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("messageId", "messageId", reader)

                    mask0 = mask0 and (0x00000004.inv())
                }
                3 -> {
                    direction = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("direction", "direction", reader)

                    mask0 = mask0 and (0x00000008.inv())
                }
                4 -> {
                    sendTime = longAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("sendTime", "sendTime", reader)

                    mask0 = mask0 and (0x00000010.inv())
                }
                5 -> {
                    richControl = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000020.inv())
                }
            }
        }
        reader.endObject()
        // -64 has exactly the low six bits clear, meaning all six keys appeared. For example, if
        // only messageId is missing the mask is -60, so the else branch runs.
        return if (mask0 == -64) {
            CancelTopicMessage(
                    sessionId = sessionId,
                    conversationId = conversationId,
                    messageId = messageId as String,
                    direction = direction as String,
                    sendTime = sendTime as Long,
                    richControl = richControl
            )
        } else {
            // Some fields were absent: use the synthetic constructor so their defaults apply
            val localConstructor: Constructor<CancelTopicMessage> = this.constructorRef ?:
            CancelTopicMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, java.lang.Long.TYPE, Map::class.java, Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the reflective lookup so later partial objects skip it.
                this.constructorRef = it }

            // A set bit in mask0 makes the constructor use that parameter's default value. The
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                    sessionId,
                    conversationId,
                    messageId,
                    direction,
                    sendTime,
                    richControl,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CancelTopicMessage?) {
        if (value_ == null) {
            // Null objects are rejected; wrapping the adapter with nullSafe handles them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value_.conversationId)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.name("sendTime")
        longAdapter.toJson(writer, value_.sendTime)
        writer.name("richControl")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.richControl)
        writer.endObject()
    }

    override fun toString(): String {
        // Only the class name is shown, which keeps adapter descriptions short in logs.
        return java.lang.StringBuilder(40)
                .append("GeneratedJsonAdapter(")
                .append("CancelTopicMessage")
                .append(')')
                .toString()
    }
}
