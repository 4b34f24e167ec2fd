/*
 * Converts a ChatSubHeader to and from a JSON object with keys error, message and type, using
 * Moshi. fromJson matches each name against the options table, hands the value to a Boolean or
 * nullable String adapter, and then builds the result. toJson writes all three keys in a fixed
 * order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatSubHeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatSubHeader>() {
  /**
   * The indices 0, 1 and 2 in this table match the branches in fromJson, so reordering the names
   * here changes which field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "message",
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * The capacity of 35 is the exact length of the built text: 21 characters for the prefix, 13 for
   * the class name and 1 for the bracket.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ChatSubHeader").append(')') }

  public override fun fromJson(reader: JsonReader): ChatSubHeader {
    var error: Boolean? = null
    var message: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for error fails here, while message and type accept null. A
        // repeated key simply overwrites the earlier value.
        0 -> error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
            "error", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent error key throws missingProperty, which is a separate failure from the
    // explicit-null case above.
    return ChatSubHeader(
        error = error ?: throw Util.missingProperty("error", "error", reader),
        message = message,
        type = type
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatSubHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    booleanAdapter.toJson(writer, value_.error)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
