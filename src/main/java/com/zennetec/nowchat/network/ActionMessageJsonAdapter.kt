/*
 * Converts an ActionMessage to and from a JSON object holding one string, actionMessageType;
 * reading keeps that string and skips any other key, writing emits just that key.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ActionMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ActionMessage>() {
  /**
   * Its position decides the branch below: selectName gives 0 for this key and -1 for any other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionMessageType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "actionMessageType")

  override fun fromJson(reader: JsonReader): ActionMessage {
    var actionMessageType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of being stored; a repeated key keeps the last
        // value.
        0 -> actionMessageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionMessageType", "actionMessageType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws.
    return ActionMessage(
        actionMessageType = actionMessageType ?: throw Util.missingProperty("actionMessageType", "actionMessageType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActionMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionMessageType")
    stringAdapter.toJson(writer, value_.actionMessageType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActionMessage)"
}
