/*
 * Converts StandardSearchResult to and from JSON objects with two required keys, template and
 * propValues. Reading matches names against a prebuilt options table, fills local variables and
 * builds the result only after the object closes, throwing when either key is absent or null;
 * writing emits both keys in a fixed order.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [StandardSearchResult], written in the form of a generated adapter.
 */
class StandardSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<StandardSearchResult>() {

    /**
     * Indices must line up with the when branches in fromJson: 0 is template, 1 is propValues.
     */
    private val options = JsonReader.Options.of("template", "propValues")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "template")

    /**
     * Values are typed as Any, so the nested adapter decides their runtime types; with Moshi's
     * standard adapters a JSON number comes back as a Double.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
            emptySet(), "propValues"
        )

    override fun fromJson(reader: JsonReader): StandardSearchResult {
        var template: String? = null
        var propValues: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one; selectName
            // returns -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> template = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "template",
                    "template",
                    reader
                )

                1 -> propValues = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "propValues",
                    "propValues",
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

        val result = StandardSearchResult(
            template = template ?: throw Util.missingProperty("template", "template", reader),
            propValues = propValues ?: throw Util.missingProperty("propValues", "propValues", reader),
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: StandardSearchResult?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("template")
        stringAdapter.toJson(writer, value_.template)

        writer.name("propValues")
        mapOfStringAnyAdapter.toJson(writer, value_.propValues)

        writer.endObject()
    }

    /**
     * The builder capacity 42 equals the output length: 21 characters of prefix, 20 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("StandardSearchResult").append(')')
    }
}
