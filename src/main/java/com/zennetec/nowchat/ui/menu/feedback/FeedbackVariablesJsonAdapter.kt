/*
 * Reads and writes FeedbackVariables as a JSON object with the keys messageId, cardIndex, value
 * and additionalData. messageId and value are required and cardIndex and additionalData may be
 * null. Each key is read through a matching delegate adapter taken from the Moshi instance.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackVariablesJsonAdapter(moshi: Moshi) :
        JsonAdapter<FeedbackVariables>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so the
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "cardIndex", "value",
            "additionalData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "messageId")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "cardIndex")
    private val feedbackTypeAdapter: JsonAdapter<FeedbackType> =
            moshi.adapter<FeedbackType>(FeedbackType::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): FeedbackVariables {
        var messageId: String? = null
        var cardIndex: String? = null
        var value_: FeedbackType? = null
        var additionalData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped with their values. If a key appears
            // twice, the last value wins.
            when (reader.selectName(options)) {
            // An explicit JSON null throws at once, while a missing key fails only after the whole
            // object is read.
            0 -> messageId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("messageId", "messageId", reader)
            1 -> cardIndex = nullableStringAdapter.fromJson(reader)
            2 -> value_ = feedbackTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("value__", "value", reader)
            // additionalData uses the same nullable string adapter as cardIndex.
            3 -> additionalData = nullableStringAdapter.fromJson(reader)
            -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return FeedbackVariables(
                messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
                cardIndex = cardIndex, value = value_ ?: throw Util.missingProperty("value__", "value", reader),
                additionalData = additionalData
                )
    }

    /**
     * This adapter rejects a null object. Callers wrap it in nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackVariables?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("cardIndex")
        // Null cardIndex and additionalData are handed to the writer, which decides how nulls are
        // written.
        nullableStringAdapter.toJson(writer, value_.cardIndex)
        writer.name("value")
        feedbackTypeAdapter.toJson(writer, value_.value)
        writer.name("additionalData")
        nullableStringAdapter.toJson(writer, value_.additionalData)
        writer.endObject()
    }

    /**
     * The capacity of 39 equals the length of the label it builds.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("FeedbackVariables").append(')') }}
