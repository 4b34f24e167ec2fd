/*
 * Converts BrandingProperties to and from a flat JSON object of 29 optional string properties.
 * Reading matches each key against a fixed list of names, stores the value in a local, skips
 * unknown keys and builds the object once the object closes; writing emits every property in that
 * same list order. No property is required, so an absent key or a JSON null just leaves that
 * property null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BrandingPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<BrandingProperties>() {
  /**
   * The order of these 29 names fixes the indices used by fromJson: agent_bubble_bg_color is 0,
   * msg_delay is 19 and va_profile is 28. Inserting a name shifts every later index, so the when
   * branches must be renumbered to match, and each key text must equal the JSON key exactly or
   * that value falls into the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agent_bubble_bg_color",
      "agent_bubble_font_color", "bg_color", "bot_bubble_bg_color", "bot_bubble_font_color",
      "bubble_bg_color", "bubble_font_color", "button_bg_color", "category_bg_color",
      "category_font_color", "disabled_link_color", "header_bg_color", "header_font_color",
      "header_label", "input_bg_color", "link_color", "load_animation_color", "menu_icon_color",
      "menu_title", "msg_delay", "notification_bg_color", "notification_txt_color",
      "requestor_client_version", "seperator_color", "system_message_color", "timestamp_color",
      "type_presence_delay", "va_logo", "va_profile")

  /**
   * One adapter is shared by all 29 properties because every one is a nullable String; a JSON null
   * reads back as null rather than failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "agent_bubble_bg_color")

  override fun fromJson(reader: JsonReader): BrandingProperties {
    // Each local starts null, which is the value a property keeps when its key is absent from the
    // input.
    var agent_bubble_bg_color: String? = null
    var agent_bubble_font_color: String? = null
    var bg_color: String? = null
    var bot_bubble_bg_color: String? = null
    var bot_bubble_font_color: String? = null
    var bubble_bg_color: String? = null
    var bubble_font_color: String? = null
    var button_bg_color: String? = null
    var category_bg_color: String? = null
    var category_font_color: String? = null
    var disabled_link_color: String? = null
    var header_bg_color: String? = null
    var header_font_color: String? = null
    var header_label: String? = null
    var input_bg_color: String? = null
    var link_color: String? = null
    var load_animation_color: String? = null
    var menu_icon_color: String? = null
    var menu_title: String? = null
    // msg_delay and type_presence_delay are held as strings like the rest; this adapter does not
    // convert them to numbers.
    var msg_delay: String? = null
    var notification_bg_color: String? = null
    var notification_txt_color: String? = null
    var requestor_client_version: String? = null
    var seperator_color: String? = null
    var system_message_color: String? = null
    var timestamp_color: String? = null
    var type_presence_delay: String? = null
    var va_logo: String? = null
    var va_profile: String? = null
    // Throws if the next token is not the start of an object, so a bare null or array as input
    // fails here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the key when it matches a listed name and returns its index; for an
      // unlisted name it returns -1 without consuming it.
      when (reader.selectName(options)) {
        // A key that appears twice overwrites the earlier value, so the last occurrence wins.
        0 -> agent_bubble_bg_color = nullableStringAdapter.fromJson(reader)
        1 -> agent_bubble_font_color = nullableStringAdapter.fromJson(reader)
        2 -> bg_color = nullableStringAdapter.fromJson(reader)
        3 -> bot_bubble_bg_color = nullableStringAdapter.fromJson(reader)
        4 -> bot_bubble_font_color = nullableStringAdapter.fromJson(reader)
        5 -> bubble_bg_color = nullableStringAdapter.fromJson(reader)
        6 -> bubble_font_color = nullableStringAdapter.fromJson(reader)
        7 -> button_bg_color = nullableStringAdapter.fromJson(reader)
        8 -> category_bg_color = nullableStringAdapter.fromJson(reader)
        9 -> category_font_color = nullableStringAdapter.fromJson(reader)
        10 -> disabled_link_color = nullableStringAdapter.fromJson(reader)
        11 -> header_bg_color = nullableStringAdapter.fromJson(reader)
        12 -> header_font_color = nullableStringAdapter.fromJson(reader)
        13 -> header_label = nullableStringAdapter.fromJson(reader)
        14 -> input_bg_color = nullableStringAdapter.fromJson(reader)
        15 -> link_color = nullableStringAdapter.fromJson(reader)
        16 -> load_animation_color = nullableStringAdapter.fromJson(reader)
        17 -> menu_icon_color = nullableStringAdapter.fromJson(reader)
        18 -> menu_title = nullableStringAdapter.fromJson(reader)
        19 -> msg_delay = nullableStringAdapter.fromJson(reader)
        20 -> notification_bg_color = nullableStringAdapter.fromJson(reader)
        21 -> notification_txt_color = nullableStringAdapter.fromJson(reader)
        22 -> requestor_client_version = nullableStringAdapter.fromJson(reader)
        23 -> seperator_color = nullableStringAdapter.fromJson(reader)
        24 -> system_message_color = nullableStringAdapter.fromJson(reader)
        25 -> timestamp_color = nullableStringAdapter.fromJson(reader)
        26 -> type_presence_delay = nullableStringAdapter.fromJson(reader)
        27 -> va_logo = nullableStringAdapter.fromJson(reader)
        28 -> va_profile = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, after
          // skipName dropped its key, which leaves the reader at the next key; skipping the name
          // alone would make the value be read as a key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for any enclosing
    // adapter.
    reader.endObject()
    // Named arguments tie each local to its parameter, so reordering the constructor does not mix
    // up values.
    return BrandingProperties(
        agent_bubble_bg_color = agent_bubble_bg_color,
        agent_bubble_font_color = agent_bubble_font_color,
        bg_color = bg_color,
        bot_bubble_bg_color = bot_bubble_bg_color,
        bot_bubble_font_color = bot_bubble_font_color,
        bubble_bg_color = bubble_bg_color,
        bubble_font_color = bubble_font_color,
        button_bg_color = button_bg_color,
        category_bg_color = category_bg_color,
        category_font_color = category_font_color,
        disabled_link_color = disabled_link_color,
        header_bg_color = header_bg_color,
        header_font_color = header_font_color,
        header_label = header_label,
        input_bg_color = input_bg_color,
        link_color = link_color,
        load_animation_color = load_animation_color,
        menu_icon_color = menu_icon_color,
        menu_title = menu_title,
        msg_delay = msg_delay,
        notification_bg_color = notification_bg_color,
        notification_txt_color = notification_txt_color,
        requestor_client_version = requestor_client_version,
        seperator_color = seperator_color,
        system_message_color = system_message_color,
        timestamp_color = timestamp_color,
        type_presence_delay = type_presence_delay,
        va_logo = va_logo,
        va_profile = va_profile
    )
  }

  override fun toJson(writer: JsonWriter, value_: BrandingProperties?) {
    if (value_ == null) {
      // A null object is rejected; a caller that may pass null has to wrap this adapter with
      // nullSafe(), as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every one of the 29 names is written, in the same order as the options list; a null property
    // is passed to the writer as a null value, which Moshi's writer drops together with its name
    // unless serializeNulls is set.
    writer.beginObject()
    writer.name("agent_bubble_bg_color")
    nullableStringAdapter.toJson(writer, value_.agent_bubble_bg_color)
    writer.name("agent_bubble_font_color")
    nullableStringAdapter.toJson(writer, value_.agent_bubble_font_color)
    writer.name("bg_color")
    nullableStringAdapter.toJson(writer, value_.bg_color)
    writer.name("bot_bubble_bg_color")
    nullableStringAdapter.toJson(writer, value_.bot_bubble_bg_color)
    writer.name("bot_bubble_font_color")
    nullableStringAdapter.toJson(writer, value_.bot_bubble_font_color)
    writer.name("bubble_bg_color")
    nullableStringAdapter.toJson(writer, value_.bubble_bg_color)
    writer.name("bubble_font_color")
    nullableStringAdapter.toJson(writer, value_.bubble_font_color)
    writer.name("button_bg_color")
    nullableStringAdapter.toJson(writer, value_.button_bg_color)
    writer.name("category_bg_color")
    nullableStringAdapter.toJson(writer, value_.category_bg_color)
    writer.name("category_font_color")
    nullableStringAdapter.toJson(writer, value_.category_font_color)
    writer.name("disabled_link_color")
    nullableStringAdapter.toJson(writer, value_.disabled_link_color)
    writer.name("header_bg_color")
    nullableStringAdapter.toJson(writer, value_.header_bg_color)
    writer.name("header_font_color")
    nullableStringAdapter.toJson(writer, value_.header_font_color)
    writer.name("header_label")
    nullableStringAdapter.toJson(writer, value_.header_label)
    writer.name("input_bg_color")
    nullableStringAdapter.toJson(writer, value_.input_bg_color)
    writer.name("link_color")
    nullableStringAdapter.toJson(writer, value_.link_color)
    writer.name("load_animation_color")
    nullableStringAdapter.toJson(writer, value_.load_animation_color)
    writer.name("menu_icon_color")
    nullableStringAdapter.toJson(writer, value_.menu_icon_color)
    writer.name("menu_title")
    nullableStringAdapter.toJson(writer, value_.menu_title)
    writer.name("msg_delay")
    nullableStringAdapter.toJson(writer, value_.msg_delay)
    writer.name("notification_bg_color")
    nullableStringAdapter.toJson(writer, value_.notification_bg_color)
    writer.name("notification_txt_color")
    nullableStringAdapter.toJson(writer, value_.notification_txt_color)
    writer.name("requestor_client_version")
    nullableStringAdapter.toJson(writer, value_.requestor_client_version)
    // This key text must match the one in the options list so a written object reads back intact.
    writer.name("seperator_color")
    nullableStringAdapter.toJson(writer, value_.seperator_color)
    writer.name("system_message_color")
    nullableStringAdapter.toJson(writer, value_.system_message_color)
    writer.name("timestamp_color")
    nullableStringAdapter.toJson(writer, value_.timestamp_color)
    writer.name("type_presence_delay")
    nullableStringAdapter.toJson(writer, value_.type_presence_delay)
    writer.name("va_logo")
    nullableStringAdapter.toJson(writer, value_.va_logo)
    writer.name("va_profile")
    nullableStringAdapter.toJson(writer, value_.va_profile)
    // Closes the object opened above; every name must be followed by a value before this call.
    writer.endObject()
  }

  /**
   * Gives the adapter a readable label in logs and debugger views.
   */
  override fun toString(): String = "GeneratedJsonAdapter(BrandingProperties)"
}
