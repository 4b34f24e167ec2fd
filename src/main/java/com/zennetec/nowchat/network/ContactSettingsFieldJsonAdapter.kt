/*
 * Maps ContactSettingsField to and from a JSON object with two optional string keys, label and
 * value, using Moshi. Unknown keys are skipped, and absent or null keys give null. toJson names
 * both keys.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ContactSettingsFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactSettingsField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  /**
   * This adapter serves both properties, even though it is registered under the label name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  /**
   * The capacity of 42 matches the text length: a 21-character prefix, a 20-character name and the
   * closing bracket.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ContactSettingsField").append(')') }

  public override fun fromJson(reader: JsonReader): ContactSettingsField {
    var label: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key is repeated, the last value read is the one kept.
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContactSettingsField(
        label = label,
        value = value
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContactSettingsField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
