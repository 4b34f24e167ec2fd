/*
 * Reads and writes ContactMenuSettings as a JSON object holding a display flag and a contactMenu
 * array, using Moshi. The array goes to the list adapter Moshi resolves for
 * List<ContactMenuSettingsItem>, so how each element is decoded depends on the item adapter that
 * Moshi holds. display may be absent or null, but contactMenu must be present and non-null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ContactMenuSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactMenuSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display", "contactMenu")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "display")

  /**
   * Types.newParameterizedType builds the full List<ContactMenuSettingsItem> type, so Moshi can
   * return an adapter that knows the element type rather than one for a raw list.
   */
  private val listOfContactMenuSettingsItemAdapter: JsonAdapter<List<ContactMenuSettingsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ContactMenuSettingsItem::class.java), emptySet(), "contactMenu")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ContactMenuSettings").append(')') }

  public override fun fromJson(reader: JsonReader): ContactMenuSettings {
    var display: Boolean? = null
    var contactMenu: List<ContactMenuSettingsItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> display = nullableBooleanAdapter.fromJson(reader)
        // An empty array is accepted and gives an empty list. Only a JSON null fails at this
        // point.
        1 -> contactMenu = listOfContactMenuSettingsItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contactMenu", "contactMenu", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContactMenuSettings(
        display = display,
        contactMenu = contactMenu ?: throw Util.missingProperty("contactMenu", "contactMenu",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContactMenuSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display")
    nullableBooleanAdapter.toJson(writer, value_.display)
    writer.name("contactMenu")
    listOfContactMenuSettingsItemAdapter.toJson(writer, value_.contactMenu)
    writer.endObject()
  }
}
