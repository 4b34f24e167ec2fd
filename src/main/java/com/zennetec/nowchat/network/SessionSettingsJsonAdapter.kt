/*
 * Converts SessionSettings to and from a JSON object with Moshi, using one adapter per property
 * type fetched when the adapter is built. Every property is nullable, so fromJson starts each one
 * at null and overwrites it when its key appears. It then calls the constructor directly, with no
 * mask and no reflection. toJson writes all five properties in the same order as the options list.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionSettings>() {
  /**
   * selectName returns 0 to 4 in this order, and -1 for an unrecognised key, which fromJson skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("virtualAgentProfile",
      "contactSettings", "voiceEnabled", "textDirection", "liveAgentEnabled")

  private val nullableVirtualAgentProfileAdapter: JsonAdapter<VirtualAgentProfile?> =
      moshi.adapter(VirtualAgentProfile::class.java, emptySet(), "virtualAgentProfile")

  private val nullableContactSettingsAdapter: JsonAdapter<ContactSettings?> =
      moshi.adapter(ContactSettings::class.java, emptySet(), "contactSettings")

  /**
   * Boolean::class.javaObjectType gives the boxed Boolean adapter, which allows null. It serves
   * both voiceEnabled and liveAgentEnabled, even though only voiceEnabled is passed as the name.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "voiceEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textDirection")

  /**
   * An absent key and an explicit JSON null both leave a property null, and no key is required, so
   * an empty object yields a SessionSettings with all five properties null.
   */
  override fun fromJson(reader: JsonReader): SessionSettings {
    var virtualAgentProfile: VirtualAgentProfile? = null
    var contactSettings: ContactSettings? = null
    var voiceEnabled: Boolean? = null
    var textDirection: String? = null
    var liveAgentEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> virtualAgentProfile = nullableVirtualAgentProfileAdapter.fromJson(reader)
        1 -> contactSettings = nullableContactSettingsAdapter.fromJson(reader)
        2 -> voiceEnabled = nullableBooleanAdapter.fromJson(reader)
        3 -> textDirection = nullableStringAdapter.fromJson(reader)
        4 -> liveAgentEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SessionSettings(
        virtualAgentProfile = virtualAgentProfile,
        contactSettings = contactSettings,
        voiceEnabled = voiceEnabled,
        textDirection = textDirection,
        liveAgentEnabled = liveAgentEnabled
    )
  }

  /**
   * A null SessionSettings is refused rather than written; the five properties are then written
   * even when they are null.
   */
  override fun toJson(writer: JsonWriter, value_: SessionSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("virtualAgentProfile")
    nullableVirtualAgentProfileAdapter.toJson(writer, value_.virtualAgentProfile)
    writer.name("contactSettings")
    nullableContactSettingsAdapter.toJson(writer, value_.contactSettings)
    writer.name("voiceEnabled")
    nullableBooleanAdapter.toJson(writer, value_.voiceEnabled)
    writer.name("textDirection")
    nullableStringAdapter.toJson(writer, value_.textDirection)
    writer.name("liveAgentEnabled")
    nullableBooleanAdapter.toJson(writer, value_.liveAgentEnabled)
    writer.endObject()
  }

  /**
   * 37 is the exact result length: 21 characters for GeneratedJsonAdapter( plus 15 for
   * SessionSettings plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("SessionSettings").append(')')
  }
}
