/*
 * Reads and writes InputControlUiMetadata, whose only field is a list of TopButtonConfig. The list
 * adapter is resolved with the parameterized type List<TopButtonConfig>, so each element goes
 * through whatever adapter Moshi has for TopButtonConfig. A missing "options" key, or one set to
 * null, leaves the list null instead of failing.
 */
package com.zennetec.nowchat.network.handlers

import com.zennetec.nowchat.network.TopButtonConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SetTopActionHandler_InputControlUiMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetTopActionHandler.InputControlUiMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options")

  private val nullableListOfTopButtonConfigAdapter: JsonAdapter<List<TopButtonConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TopButtonConfig::class.java), emptySet(), "options")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SetTopActionHandler.InputControlUiMetadata")
      append(')') }

  override fun fromJson(reader: JsonReader): SetTopActionHandler.InputControlUiMetadata {
    // This local shadows the options field, which is why the names table is reached as
    // this.options in the loop below.
    var options: List<TopButtonConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> options = nullableListOfTopButtonConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped name and value together, so an object like {"options": [],
          // "extra": 1} still parses.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetTopActionHandler.InputControlUiMetadata(
        options = options
    )
  }

  override fun toJson(writer: JsonWriter, value: SetTopActionHandler.InputControlUiMetadata?) {
    if (value == null) {
      // Only a null root is rejected; a value whose options list is null is passed on to the list
      // adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    nullableListOfTopButtonConfigAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
