/*
 * Converts between JSON objects and BrandingSettings using Moshi, mapping snake_case keys such as
 * support_hours_label and va_logo onto the ten properties. fromJson reads keys in any order into
 * locals and records in a bitmask which ones appeared. If all ten appeared, it calls the primary
 * constructor directly; otherwise it uses a cached reflective constructor that takes the mask, so
 * absent properties get their declared defaults. toJson writes the same ten keys in a fixed order.
 * The options table order, the mask bits and the constructor parameter order must stay aligned.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BrandingSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BrandingSettings>() {
  /**
   * selectName returns a position in this table, and the when branches in fromJson match on it, so
   * reordering names means renumbering both the branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("singleton",
      "support_hours_label", "support_hours", "support_phone_label", "support_phone",
      "support_email", "support_email_label", "header_label", "subheader_label", "va_logo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "singleton")

  /**
   * All nine string properties share this adapter. An explicit JSON null is stored as null and
   * still clears that property's bit, so it overrides any constructor default.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "supportHoursLabel")

  @Volatile
  private var constructorRef: Constructor<BrandingSettings>? = null

  public override fun fromJson(reader: JsonReader): BrandingSettings {
    // The 0 is only a placeholder: if the key is absent, bit 0 stays set and the constructor
    // default replaces it.
    var singleton: Int? = 0
    var supportHoursLabel: String? = null
    var supportHours: String? = null
    var supportPhoneLabel: String? = null
    var supportPhone: String? = null
    var supportEmail: String? = null
    var supportEmailLabel: String? = null
    var headerLabel: String? = null
    var subHeaderLabel: String? = null
    var vaLogo: String? = null
    // Each cleared bit marks a property that was read; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for singleton fails the whole read instead of falling back to a default.
          singleton = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("singleton",
              "singleton", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          supportHoursLabel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          supportHours = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          supportPhoneLabel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          supportPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          supportEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          supportEmailLabel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          headerLabel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          subHeaderLabel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          vaLogo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all ten bits, 0x1 through 0x200, turns -1 into -1024. For example, reading only
    // singleton and va_logo gives -514, so the reflective path below runs.
    if (mask0 == -1024) {
      return BrandingSettings(
          singleton = singleton as Int,
          supportHoursLabel = supportHoursLabel,
          supportHours = supportHours,
          supportPhoneLabel = supportPhoneLabel,
          supportPhone = supportPhone,
          supportEmail = supportEmail,
          supportEmailLabel = supportEmailLabel,
          headerLabel = headerLabel,
          subHeaderLabel = subHeaderLabel,
          vaLogo = vaLogo
      )
    }
    // This constructor takes the mask and a marker after the ten properties. It is looked up on
    // first need and then kept in constructorRef for later calls.
    val localConstructor: Constructor<BrandingSettings> = this.constructorRef
        ?: BrandingSettings::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // mask0 tells the constructor which arguments to replace with defaults, and the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
        singleton,
        supportHoursLabel,
        supportHours,
        supportPhoneLabel,
        supportPhone,
        supportEmail,
        supportEmailLabel,
        headerLabel,
        subHeaderLabel,
        vaLogo,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrandingSettings?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written under its key whatever its value, in the same order as the options
    // table.
    writer.name("singleton")
    intAdapter.toJson(writer, value_.singleton)
    writer.name("support_hours_label")
    nullableStringAdapter.toJson(writer, value_.supportHoursLabel)
    writer.name("support_hours")
    nullableStringAdapter.toJson(writer, value_.supportHours)
    writer.name("support_phone_label")
    nullableStringAdapter.toJson(writer, value_.supportPhoneLabel)
    writer.name("support_phone")
    nullableStringAdapter.toJson(writer, value_.supportPhone)
    writer.name("support_email")
    nullableStringAdapter.toJson(writer, value_.supportEmail)
    writer.name("support_email_label")
    nullableStringAdapter.toJson(writer, value_.supportEmailLabel)
    writer.name("header_label")
    nullableStringAdapter.toJson(writer, value_.headerLabel)
    writer.name("subheader_label")
    nullableStringAdapter.toJson(writer, value_.subHeaderLabel)
    writer.name("va_logo")
    nullableStringAdapter.toJson(writer, value_.vaLogo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BrandingSettings").append(')') }
}
