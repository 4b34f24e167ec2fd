/*
 * Converts a Citation to and from a JSON object with the keys icon, label and url for Moshi.
 * fromJson accepts the fields in any order, skips unknown keys and builds the Citation only after
 * the object closes. toJson writes the three fields in a fixed order.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard.Citation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefaultCard_CitationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Citation>() {
  /**
   * The order of the names gives the indexes 0, 1 and 2 that the when branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "label", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  override fun fromJson(reader: JsonReader): Citation {
    var icon: String? = null
    var label: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for label or url throws at once, while icon accepts null.
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here instead; for example, {"label": "A"} fails on url.
    return Citation(
      icon = icon,
      label = label ?: throw Util.missingProperty("label", "label", reader),
      url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Citation?) {
    // A null Citation is rejected, so callers need nullSafe() to write one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("DefaultCard.Citation").append(')') }
}
