/*
 * Reads and writes TopicPickerCategory as a JSON object with a nullable label and a required
 * topics list of Option<String>, following the shape of a Moshi generated adapter. fromJson walks
 * the object's keys once and hands each value to one of the two child adapters. It builds the
 * result only after endObject. toJson writes label, then topics.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopicPickerCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopicPickerCategory>() {
    /**
     * The index order here drives the when in fromJson: 0 is label and 1 is topics.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "topics")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    private val listOfOptionOfStringAdapter: JsonAdapter<List<Option<String>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Option::class.java, String::class.java)), emptySet(),
            "topics")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TopicPickerCategory").append(')') }

    override fun fromJson(reader: JsonReader): TopicPickerCategory {
        var label: String? = null
        var topics: List<Option<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                // An explicit null for topics fails here. A missing topics key fails after the
                // loop with missingProperty instead.
                1 -> topics = listOfOptionOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("topics", "topics", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopicPickerCategory(
            label = label,
            topics = topics ?: throw Util.missingProperty("topics", "topics", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopicPickerCategory?) {
        // A null value is rejected; callers must wrap this adapter with nullSafe() to allow nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("topics")
        listOfOptionOfStringAdapter.toJson(writer, value_.topics)
        writer.endObject()
    }
}
