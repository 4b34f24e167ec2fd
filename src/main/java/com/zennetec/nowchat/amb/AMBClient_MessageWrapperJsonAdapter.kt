/*
 * Converts AMBClient.MessageWrapper to and from a JSON object with the keys isSubscriptionMessage
 * and message, passing each value to a Moshi adapter for its type. Reading collects both values in
 * any order and ignores other keys. It builds the wrapper only after the object closes. Writing
 * emits both keys in a fixed order. Both properties are required, so a null or absent value makes
 * the read fail.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class AMBClient_MessageWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AMBClient.MessageWrapper>() {
    /**
     * The order of the keys fixes the indexes that selectName returns: 0 for
     * isSubscriptionMessage, 1 for message and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSubscriptionMessage", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isSubscriptionMessage")

    private val messageAdapter: JsonAdapter<Message> = moshi.adapter(Message::class.java, emptySet(), "message")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String {
        // The capacity equals the output length: 21 characters of prefix, 24 for the type name and
        // 1 closing parenthesis make 46.
        val capacity = 46
        return StringBuilder(capacity)
            .append("GeneratedJsonAdapter(")
            .append("AMBClient.MessageWrapper")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): AMBClient.MessageWrapper {
        var isSubscriptionMessage: Boolean? = null
        var message: Message? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so
                    // {"extra":1,"message":{...},"isSubscriptionMessage":true} still reads.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once with unexpectedNull, while an absent
                // key is only caught after the loop.
                0 -> isSubscriptionMessage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSubscriptionMessage", "isSubscriptionMessage", reader)
                1 -> message = messageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local at null, and missingProperty names that
        // property; for example {"message":{...}} alone fails on isSubscriptionMessage.
        return AMBClient.MessageWrapper(
            isSubscriptionMessage = isSubscriptionMessage ?: throw Util.missingProperty("isSubscriptionMessage",
                    "isSubscriptionMessage", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AMBClient.MessageWrapper?) {
        if (value_ == null) {
            // A null wrapper is refused here, so writing null needs the nullSafe form of this
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSubscriptionMessage")
        booleanAdapter.toJson(writer, value_.isSubscriptionMessage)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
