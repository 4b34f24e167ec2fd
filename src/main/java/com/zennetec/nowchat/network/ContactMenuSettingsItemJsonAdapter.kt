/*
 * Decodes and encodes ContactMenuSettingsItem as a JSON object with nine optional keys, using
 * Moshi. fromJson collects each recognized value into a local and records in mask0 whether visible
 * was present. It then picks how to build the result: the plain constructor when visible was read,
 * otherwise a constructor found by reflection that takes the mask and lets the class supply its
 * own default. That constructor is looked up once and kept in constructorRef for later calls.
 * toJson writes all nine keys in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContactMenuSettingsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactMenuSettingsItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayDefaultIcon",
      "displayWaitTime", "icon", "isIconSvg", "label", "order", "type", "value", "visible")

  /**
   * One adapter per value type is shared by every field of that type. The name passed in is the
   * first field that uses it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayDefaultIcon")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "icon")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

  private val nullableContactTypeAdapter: JsonAdapter<ContactType?> =
      moshi.adapter(ContactType::class.java, emptySet(), "type")

  /**
   * Volatile, so a constructor found on one thread is visible to the others. If two threads race,
   * both perform the lookup and the later write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ContactMenuSettingsItem>? = null

  /**
   * The capacity of 45 is the exact length of the resulting text: a 21-character prefix, a
   * 23-character name and the closing bracket.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ContactMenuSettingsItem").append(')') }

  public override fun fromJson(reader: JsonReader): ContactMenuSettingsItem {
    // mask0 starts with every bit set, and only bit 8, for visible, is ever cleared. Its final
    // value is therefore one of two constants.
    var mask0 = -1
    var displayDefaultIcon: Boolean? = null
    var displayWaitTime: Boolean? = null
    var icon: String? = null
    var isIconSvg: Boolean? = null
    var label: String? = null
    var order: Int? = null
    var type: ContactType? = null
    var value: String? = null
    var visible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayDefaultIcon = nullableBooleanAdapter.fromJson(reader)
        1 -> displayWaitTime = nullableBooleanAdapter.fromJson(reader)
        2 -> icon = nullableStringAdapter.fromJson(reader)
        3 -> isIconSvg = nullableBooleanAdapter.fromJson(reader)
        4 -> label = nullableStringAdapter.fromJson(reader)
        5 -> order = nullableIntAdapter.fromJson(reader)
        6 -> type = nullableContactTypeAdapter.fromJson(reader)
        7 -> value = nullableStringAdapter.fromJson(reader)
        8 -> {
          // The bit is cleared even when visible is an explicit JSON null, so null reaches the
          // constructor instead of the default.
          visible = nullableBooleanAdapter.fromJson(reader)
          // $mask 0b100000000 is cleared (field 'visible' was read)
          mask0 = mask0 and 0b11111111111111111111111011111111.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"label":"x","visible":true} ends with mask0 equal to this constant and takes
    // the direct path. {"label":"x"} leaves mask0 at -1 and falls through to the reflective path.
    if (mask0 == 0b11111111111111111111111011111111.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ContactMenuSettingsItem(
          displayDefaultIcon = displayDefaultIcon,
          displayWaitTime = displayWaitTime,
          icon = icon,
          isIconSvg = isIconSvg,
          label = label,
          order = order,
          type = type,
          value = value,
          visible = visible
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ContactMenuSettingsItem> =
        this.constructorRef ?: ContactMenuSettingsItem::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
        String::class.java, Int::class.javaObjectType, ContactType::class.java, String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching the resolved constructor means later objects that lack visible skip the
        // reflective lookup.
        this.constructorRef = it
        }
    // The mask is passed with bit 8 still set, which tells the constructor to substitute the
    // default for visible. The trailing null fills the marker parameter. The parameter types in
    // the lookup above must match this argument order exactly.
    return localConstructor.newInstance(
        displayDefaultIcon,
        displayWaitTime,
        icon,
        isIconSvg,
        label,
        order,
        type,
        value,
        visible,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContactMenuSettingsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayDefaultIcon")
    nullableBooleanAdapter.toJson(writer, value_.displayDefaultIcon)
    writer.name("displayWaitTime")
    nullableBooleanAdapter.toJson(writer, value_.displayWaitTime)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("isIconSvg")
    nullableBooleanAdapter.toJson(writer, value_.isIconSvg)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("type")
    nullableContactTypeAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("visible")
    nullableBooleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }
}
