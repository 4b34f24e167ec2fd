/*
 * Reads and writes UiMetadata, which carries the list of InputControl entries. Each entry is
 * decoded by Moshi's adapter for InputControl. Unlike the other fields in this package,
 * inputControls is required. A JSON null fails while the key is read, and an absent key fails
 * after the object closes. Both cases throw through Moshi's Util helpers using the reader's
 * current path.
 */
package com.zennetec.nowchat.network.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SetTopActionHandler_UiMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetTopActionHandler.UiMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inputControls")

  /**
   * The declared type is non-null, but the adapter can still return null for a JSON null, so the
   * result is checked where it is read.
   */
  private val listOfInputControlAdapter: JsonAdapter<List<SetTopActionHandler.InputControl>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SetTopActionHandler.InputControl::class.java), emptySet(), "inputControls")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SetTopActionHandler.UiMetadata").append(')')
      }

  override fun fromJson(reader: JsonReader): SetTopActionHandler.UiMetadata {
    var inputControls: List<SetTopActionHandler.InputControl>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // For example, {"inputControls": null} fails here and never reaches the constructor.
          inputControls = listOfInputControlAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("inputControls", "inputControls", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} fails here because the local is still null, while {"inputControls": []} succeeds with an
    // empty list.
    return SetTopActionHandler.UiMetadata(
        inputControls = inputControls ?: throw Util.missingProperty("inputControls",
            "inputControls", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SetTopActionHandler.UiMetadata?) {
    if (value == null) {
      // A null root is rejected before anything is written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inputControls")
    listOfInputControlAdapter.toJson(writer, value.inputControls)
    writer.endObject()
  }
}
