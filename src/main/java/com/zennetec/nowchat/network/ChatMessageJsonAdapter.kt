/*
 * Converts between JSON objects and ChatMessage using Moshi, with the keys data, type and source.
 * fromJson reads the keys in any order and tracks in a bitmask which of type and source appeared.
 * It then builds the object either directly or through a cached reflective constructor that fills
 * defaults for the absent ones. data has no fallback, so omitting it or setting it to null fails
 * the read. toJson writes all three keys.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Responsible for un/marshalling [ChatMessage] properties in/out types
 **/
class ChatMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "type",
      "source")

  /**
   * data accepts any non-null JSON value, which Moshi's Object adapter decodes into maps, lists,
   * strings, numbers or booleans.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<ChatMessage>? = null

  public override fun fromJson(reader: JsonReader): ChatMessage {
    var data_: Any? = null
    var type: String? = null
    var source: String? = null
    // Each cleared bit marks a property that was read; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No mask bit is cleared for data, because it has no default; its presence is checked
        // after the loop instead.
        0 -> data_ = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
              "source", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bits 0x2 and 0x4 can be cleared, so -7 means type and source were both present. For
    // example, if source is absent, mask0 stays -3 and the reflective path runs.
    if (mask0 == -7) {
      return ChatMessage(
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          type = type as String,
          source = source as String
      )
    }
    val localConstructor: Constructor<ChatMessage> = this.constructorRef
        ?: ChatMessage::class.java.getDeclaredConstructor(Any::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // data is still required here. type and source may be null, and their set bits in mask0 make
    // the constructor use defaults in their place.
    return localConstructor.newInstance(
        data_ ?: throw Util.missingProperty("data_", "data", reader),
        type,
        source,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatMessage?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    anyAdapter.toJson(writer, value_.data)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChatMessage").append(')') }
}
