/*
 * Converts ContextualActionControl to and from a JSON object with the keys uiType and uiMetadata,
 * using Moshi. fromJson matches each key by its position in options and passes each value to the
 * string or UiMetadata adapter. It builds the object only after endObject. toJson always writes
 * both keys in that fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContextualActionControlJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContextualActionControl>() {
  /**
   * The order of these names fixes the indices 0 and 1 that selectName returns in fromJson, so
   * reordering them changes which branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uiType", "uiMetadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uiType")

  private val uiMetadataAdapter: JsonAdapter<UiMetadata> = moshi.adapter(UiMetadata::class.java,
      emptySet(), "uiMetadata")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ContextualActionControl").append(')') }

  public override fun fromJson(reader: JsonReader): ContextualActionControl {
    var uiType: String? = null
    var uiMetadata: UiMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields from the server
          // don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> uiType = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for uiMetadata fails at once, while uiType accepts null.
        1 -> uiMetadata = uiMetadataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("uiMetadata", "uiMetadata", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // A missing uiMetadata key fails here, after the whole object has been read; a missing uiType
    // simply stays null.
    return ContextualActionControl(
      uiType = uiType,
      uiMetadata = uiMetadata ?: throw Util.missingProperty("uiMetadata", "uiMetadata", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContextualActionControl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uiType")
    nullableStringAdapter.toJson(writer, value_.uiType)
    writer.name("uiMetadata")
    uiMetadataAdapter.toJson(writer, value_.uiMetadata)
    writer.endObject()
  }
}
