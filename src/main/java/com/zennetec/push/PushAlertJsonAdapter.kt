/*
 * Converts PushAlert to and from a JSON object with optional "title" and "body" strings. Reading
 * accepts the keys in any order, skips unknown keys and leaves missing or null fields as null.
 * Writing emits both names, title first, through the same string adapter.
 */
package com.zennetec.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PushAlertJsonAdapter(moshi: Moshi) : JsonAdapter<PushAlert>() {
    /**
     * Option indices match the branches in fromJson: 0 is title, 1 is body.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

    /**
     * One nullable string adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): PushAlert {
        var title: String? = null
        var body: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> body = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PushAlert(
                title = title,
                body = body
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushAlert?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PushAlert" + ")"
    }
}
