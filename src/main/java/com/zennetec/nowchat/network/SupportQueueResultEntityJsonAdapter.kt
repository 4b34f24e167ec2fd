/*
 * Reads and writes a wrapper object whose only key, "result", holds a ResultEntity that is handled
 * by Moshi's adapter for that type. The key is mandatory and may not be null: decoding fails when
 * it is absent or null, while unknown keys are skipped.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SupportQueueResultEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<SupportQueueResultEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * This adapter is typed as non-null ResultEntity, so a null it returns for a JSON null has to
     * be caught by hand in fromJson.
     */
    private val resultEntityAdapter: JsonAdapter<ResultEntity> =
        moshi.adapter(ResultEntity::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): SupportQueueResultEntity {
        var result: ResultEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "result": null fails here with the JsonDataException that
                // Util.unexpectedNull builds from the property name and the reader's path.
                0 -> result = resultEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result",
                    "result",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null result at this point means the key never appeared, for example {} or {"other":1}.
        // That case throws Util.missingProperty's exception instead.
        return SupportQueueResultEntity(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupportQueueResultEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultEntityAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SupportQueueResultEntity)"
}
