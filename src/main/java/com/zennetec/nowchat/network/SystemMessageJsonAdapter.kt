/*
 * Maps SystemMessage to and from a JSON object whose single required key, "templateFileName",
 * holds a string. Decoding rejects a missing key and an explicit null with different exceptions
 * and skips unknown keys. Encoding always writes that one key.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SystemMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SystemMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("templateFileName")
    /**
     * This is a non-null String adapter, so the null it returns for a JSON null is turned into an
     * error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "templateFileName")

    override fun fromJson(reader: JsonReader): SystemMessage {
        var templateFileName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This covers {"templateFileName": null}; a missing key is caught after the loop.
                // If the key repeats, the last value wins.
                0 -> templateFileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "templateFileName", "templateFileName", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A templateFileName that is still null here means the key was never seen, for example
        // {"x":1}. That raises Util.missingProperty's exception.
        return SystemMessage(
            templateFileName = templateFileName ?: throw Util.missingProperty("templateFileName", "templateFileName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SystemMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templateFileName")
        stringAdapter.toJson(writer, value_.templateFileName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SystemMessage)"
}
