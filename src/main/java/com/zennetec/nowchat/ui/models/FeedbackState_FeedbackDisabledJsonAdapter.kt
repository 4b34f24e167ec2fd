/*
 * Converts FeedbackState.FeedbackDisabled to and from JSON. Reading accepts any JSON object,
 * discards every key in it and returns a new instance. Writing emits an empty object.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedbackState_FeedbackDisabledJsonAdapter(moshi: Moshi) :
        JsonAdapter<FeedbackState.FeedbackDisabled>() {
    /**
     * With an empty options list, selectName returns -1 for every key, so every key falls into the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf())

    override fun fromJson(reader: JsonReader): FeedbackState.FeedbackDisabled {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A fresh instance is built on each call, so two parses never return the same object.
        return FeedbackState.FeedbackDisabled()
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackState.FeedbackDisabled?) {
        // Writing null is refused; wrap the adapter in nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 52 is 21 for the prefix, 30 for the name and 1 for the closing paren.
        return buildString(52) {
            append("GeneratedJsonAdapter(")
            append("FeedbackState.FeedbackDisabled")
            append(')')
        }
    }
}
