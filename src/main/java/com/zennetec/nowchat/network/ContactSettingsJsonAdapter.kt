/*
 * Converts ContactSettings to and from JSON: a status flag plus four nested objects, email, phone,
 * link and text. All four nested objects are decoded by the single adapter Moshi resolves for
 * ContactSettingsField. fromJson keeps the last value seen for each key, leaves absent keys as
 * null and skips unknown ones, so a missing property never causes a failure. toJson writes the
 * five keys in the same order as the options table.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ContactSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "email", "phone",
      "link", "text")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  /**
   * One adapter serves all four nested fields. It is keyed by the name email only because that is
   * the first field that uses it.
   */
  private val nullableContactSettingsFieldAdapter: JsonAdapter<ContactSettingsField?> =
      moshi.adapter(ContactSettingsField::class.java, emptySet(), "email")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContactSettings").append(')') }

  public override fun fromJson(reader: JsonReader): ContactSettings {
    var status: Boolean? = null
    var email: ContactSettingsField? = null
    var phone: ContactSettingsField? = null
    var link: ContactSettingsField? = null
    var text: ContactSettingsField? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns the key's index in options, so 1 through 4 line up with email, phone,
        // link and text, and -1 means the name did not match.
        0 -> status = nullableBooleanAdapter.fromJson(reader)
        1 -> email = nullableContactSettingsFieldAdapter.fromJson(reader)
        2 -> phone = nullableContactSettingsFieldAdapter.fromJson(reader)
        3 -> link = nullableContactSettingsFieldAdapter.fromJson(reader)
        4 -> text = nullableContactSettingsFieldAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every parameter is nullable, so no key is required.
    return ContactSettings(
        status = status,
        email = email,
        phone = phone,
        link = link,
        text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContactSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("email")
    nullableContactSettingsFieldAdapter.toJson(writer, value_.email)
    writer.name("phone")
    nullableContactSettingsFieldAdapter.toJson(writer, value_.phone)
    writer.name("link")
    nullableContactSettingsFieldAdapter.toJson(writer, value_.link)
    writer.name("text")
    nullableContactSettingsFieldAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
