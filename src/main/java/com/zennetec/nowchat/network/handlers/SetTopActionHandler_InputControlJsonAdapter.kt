/*
 * Converts SetTopActionHandler.InputControl to and from JSON with Moshi. The constructor builds
 * both field adapters once from the shared Moshi instance. fromJson walks the object key by key,
 * matches each name against the options table and hands the value to the matching nullable
 * adapter. Both fields are optional, so an empty object gives an InputControl with uiType and
 * uiMetadata null. toJson writes the same two names in a fixed order through the same adapters.
 */
package com.zennetec.nowchat.network.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SetTopActionHandler_InputControlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetTopActionHandler.InputControl>() {
  /**
   * The order here sets the indices selectName returns: 0 for uiType and 1 for uiMetadata, which
   * the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uiType", "uiMetadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uiType")

  private val nullableInputControlUiMetadataAdapter:
      JsonAdapter<SetTopActionHandler.InputControlUiMetadata?> =
      moshi.adapter(SetTopActionHandler.InputControlUiMetadata::class.java, emptySet(),
      "uiMetadata")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SetTopActionHandler.InputControl").append(')')
      }

  override fun fromJson(reader: JsonReader): SetTopActionHandler.InputControl {
    var uiType: String? = null
    var uiMetadata: SetTopActionHandler.InputControlUiMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uiType = nullableStringAdapter.fromJson(reader)
        1 -> uiMetadata = nullableInputControlUiMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader in step, so extra keys from the
          // server are ignored instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetTopActionHandler.InputControl(
        uiType = uiType,
        uiMetadata = uiMetadata
    )
  }

  override fun toJson(writer: JsonWriter, value: SetTopActionHandler.InputControl?) {
    if (value == null) {
      // Only a null root value is rejected here; fields inside a non-null value may still be null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uiType")
    nullableStringAdapter.toJson(writer, value.uiType)
    writer.name("uiMetadata")
    nullableInputControlUiMetadataAdapter.toJson(writer, value.uiMetadata)
    writer.endObject()
  }
}
