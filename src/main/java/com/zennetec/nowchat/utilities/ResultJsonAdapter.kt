/*
 * Converts Result to and from JSON by hand in the style of Moshi's generated adapters, requiring
 * all four fields when reading and writing all four in a fixed order. fromJson matches keys
 * against a prebuilt Options table and delegates each value to a Boolean or String adapter
 * obtained from the given Moshi instance.
 */
package com.zennetec.nowchat.utilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {

    /**
     * Order matters: selectName returns an index into this list, and the when branches below
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isImage",
        "mediaUrl",
        "name",
        "state",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isImage")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mediaUrl")

    /**
     * Capacity 28 is the exact length of GeneratedJsonAdapter(Result).
     */
    override fun toString(): String =
        buildString(28) { append("GeneratedJsonAdapter(").append("Result").append(')') }

    override fun fromJson(reader: JsonReader): Result {
        reader.beginObject()

        var isImage: Boolean? = null
        var mediaUrl: String? = null
        var name: String? = null
        var state: String? = null

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key throws JsonDataException from
                // unexpectedNull instead of being stored.
                0 -> isImage = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isImage", "isImage", reader)
                1 -> mediaUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediaUrl", "mediaUrl", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> state = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
            }
        }
        reader.endObject()

        // A key absent from the object throws JsonDataException naming it, so a payload missing
        // any field fails to parse.
        return Result(
            isImage = isImage ?: throw Util.missingProperty("isImage", "isImage", reader),
            mediaUrl = mediaUrl ?: throw Util.missingProperty("mediaUrl", "mediaUrl", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Result?) {
        // Null is never written as JSON null here; callers that need that must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isImage")
        booleanAdapter.toJson(writer, value_.isImage)
        writer.name("mediaUrl")
        stringAdapter.toJson(writer, value_.mediaUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
