/*
 * Reads and writes InputControlUiMetadata as a JSON object whose only known key, "options", holds
 * a list of TopButtonConfig decoded by Moshi's list adapter for that element type. Other keys are
 * skipped, a missing "options" leaves the list null, and toJson always writes that one key.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@SuppressWarnings(
    "all",
)
class InputControlUiMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InputControlUiMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options")

    private val nullableListOfTopButtonConfigAdapter:
            JsonAdapter<List<TopButtonConfig>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TopButtonConfig::class.java), emptySet(), "options")

    /**
     * 44 matches the label's length: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InputControlUiMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): InputControlUiMetadata {
        reader.beginObject()

        var options: List<TopButtonConfig>? = null

        while (reader.hasNext()) {
            // The local options hides the Options field of the same name, so the field is reached
            // through this.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> options = nullableListOfTopButtonConfigAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return InputControlUiMetadata(options = options)
    }

    override fun toJson(writer: JsonWriter, value_: InputControlUiMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("options")
        nullableListOfTopButtonConfigAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
