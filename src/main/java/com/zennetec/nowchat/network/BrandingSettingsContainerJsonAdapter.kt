/*
 * Converts a BrandingSettingsContainer to and from a JSON object with four optional nested
 * sections. Each section is handed to the adapter the Moshi instance supplies for its type, so
 * this class only routes keys and assembles the result; absent, null or unknown keys never fail
 * the read.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BrandingSettingsContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrandingSettingsContainer>() {
  /**
   * Indices 0 to 3 in fromJson follow this order: virtualAgentProfile is 0, brandingProperties is
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("virtualAgentProfile",
      "contactMenuSettings", "contactSettings", "brandingProperties")

  /**
   * The nested adapters are looked up once, when this adapter is built, and reused for every read
   * and write.
   */
  private val nullableVirtualAgentProfileAdapter: JsonAdapter<VirtualAgentProfile?> =
      moshi.adapter(VirtualAgentProfile::class.java, emptySet(), "virtualAgentProfile")

  private val nullableContactMenuSettingsAdapter: JsonAdapter<ContactMenuSettings?> =
      moshi.adapter(ContactMenuSettings::class.java, emptySet(), "contactMenuSettings")

  private val nullableContactSettingsAdapter: JsonAdapter<ContactSettings?> =
      moshi.adapter(ContactSettings::class.java, emptySet(), "contactSettings")

  private val nullableBrandingPropertiesAdapter: JsonAdapter<BrandingProperties?> =
      moshi.adapter(BrandingProperties::class.java, emptySet(), "brandingProperties")

  /**
   * A section missing from the input stays null; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): BrandingSettingsContainer {
    var virtualAgentProfile: VirtualAgentProfile? = null
    var contactMenuSettings: ContactMenuSettings? = null
    var contactSettings: ContactSettings? = null
    var brandingProperties: BrandingProperties? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> virtualAgentProfile = nullableVirtualAgentProfileAdapter.fromJson(reader)
        1 -> contactMenuSettings = nullableContactMenuSettingsAdapter.fromJson(reader)
        2 -> contactSettings = nullableContactSettingsAdapter.fromJson(reader)
        3 -> brandingProperties = nullableBrandingPropertiesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including any nested object or array, under an
          // unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrandingSettingsContainer(
        virtualAgentProfile = virtualAgentProfile,
        contactMenuSettings = contactMenuSettings,
        contactSettings = contactSettings,
        brandingProperties = brandingProperties
    )
  }

  /**
   * Throws on a null container, but a null section is still written as a null value, which the
   * writer drops with its name unless it serializes nulls.
   */
  override fun toJson(writer: JsonWriter, value_: BrandingSettingsContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("virtualAgentProfile")
    nullableVirtualAgentProfileAdapter.toJson(writer, value_.virtualAgentProfile)
    writer.name("contactMenuSettings")
    nullableContactMenuSettingsAdapter.toJson(writer, value_.contactMenuSettings)
    writer.name("contactSettings")
    nullableContactSettingsAdapter.toJson(writer, value_.contactSettings)
    writer.name("brandingProperties")
    nullableBrandingPropertiesAdapter.toJson(writer, value_.brandingProperties)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BrandingSettingsContainer)"
}
