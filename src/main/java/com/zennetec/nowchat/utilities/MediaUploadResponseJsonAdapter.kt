package com.zennetec.nowchat.utilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter class to fill [MediaUploadResponse] from the given [JsonReader]
 *
 * @param[moshi] The [Moshi] instance used to obtain the adapter of [Result]
 */
public class MediaUploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaUploadResponse>() {
    /**
     * The options of this object instance
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * The [JsonAdapter] of this instance's [Result] member
     */
    private val resultAdapter: JsonAdapter<Result> = moshi.adapter(
        Result::class.java,
        emptySet(),
        "result"
    )

    /**
     * Read and fill in the given [reader] and returns an [MediaUploadResponse] corresponding to it
     *
     * @param[reader] The [JsonReader] to read from.
     */
    override fun fromJson(reader: JsonReader): MediaUploadResponse {
        reader.beginObject()
        var result: Result?= null
        // Unknown names are skipped with their values, so extra fields in the response never fail
        // parsing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "result" is reported as an unexpected null
                0 -> result =
                    resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before building the result so the reader is left after the
        // closing brace.
        reader.endObject()
        // An absent "result" is reported as a missing property
        return MediaUploadResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    /**
     * Serializes the given [value_] into the given [writer]
     *
     * @param[writer] A [JsonWriter] to serialize into.
     * @param[value_] A [MediaUploadResponse] to serialize.
     */
    override fun toJson(writer: JsonWriter, value_: MediaUploadResponse?) {
        // Null is rejected here; callers needing nullable values must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * Returns a string representing its field constitutions
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("MediaUploadResponse")
        append(')')
    }
}
