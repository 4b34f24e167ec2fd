/*
 * Converts InputControl to and from a JSON object with two optional keys. The uiType string and
 * the uiMetadata object are handed to adapters taken from the same Moshi instance, so nested
 * metadata uses whichever adapter Moshi holds for InputControlUiMetadata. There is no presence
 * mask: the constructor always receives both values, and a missing key yields null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@SuppressWarnings(
    "all",
)
class InputControlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InputControl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uiType",
            "uiMetadata")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uiType")

    private val nullableInputControlUiMetadataAdapter: JsonAdapter<InputControlUiMetadata?> =
            moshi.adapter(InputControlUiMetadata::class.java, emptySet(),
            "uiMetadata")

    /**
     * 34 is the label's length: 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("InputControl").append(')')
    }

    override fun fromJson(reader: JsonReader): InputControl {
        reader.beginObject()

        var uiType: String? = null
        var uiMetadata: InputControlUiMetadata? = null

        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uiType = nullableStringAdapter.fromJson(reader)
                1 -> uiMetadata = nullableInputControlUiMetadataAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return InputControl(
            uiType = uiType,
            uiMetadata = uiMetadata)
    }

    override fun toJson(writer: JsonWriter, value_: InputControl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both names are always written, and the writer's serializeNulls setting decides whether
        // null values appear.
        writer.beginObject()
        writer.name("uiType")
        nullableStringAdapter.toJson(writer, value_.uiType)
        writer.name("uiMetadata")
        nullableInputControlUiMetadataAdapter.toJson(writer, value_.uiMetadata)
        writer.endObject()
    }
}
