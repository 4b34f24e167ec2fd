/*
 * Serializes ConversationOptionsRequest with Moshi over the keys conversationId, offset, limit and
 * searchText. fromJson requires conversationId and offset. It also keeps a bit mask of which
 * defaulted parameters, limit and searchText, were present. When both were present it calls the
 * constructor directly. Otherwise it calls the default-arguments constructor through reflection,
 * caching it in constructorRef. toJson always writes all four keys, including any that held
 * default values.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConversationOptionsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationOptionsRequest>() {
  /**
   * The order here fixes indices 0 to 3 in fromJson, and bits 0x4 and 0x8 belong to positions 2
   * and 3 (limit and searchText).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversationId", "offset",
      "limit", "searchText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "conversationId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "offset")

  /**
   * Volatile makes a constructor found on one thread visible to others; two threads may both look
   * it up, which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ConversationOptionsRequest>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConversationOptionsRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ConversationOptionsRequest {
    var conversationId: String? = null
    var offset: Int? = null
    // The 0 only fills the slot: when the key is absent, its mask bit stays set and the
    // constructor uses its own default instead.
    var limit: Int? = 0
    var searchText: String? = null
    // A bit is cleared for each parameter with a default value that was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          conversationId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("conversationId", "conversationId", reader)
        }
        1 -> {
          offset = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("offset", "offset", reader)
        }
        2 -> {
          limit = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("limit", "limit", reader)
          mask0 = mask0 and (0x4).inv()
        }
        3 -> {
          searchText = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("searchText", "searchText", reader)
          mask0 = mask0 and (0x8).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // (0x4 or 0x8).inv() is -13, that is, -1 with bits 2 and 3 cleared; for example, reading only
    // limit leaves mask0 at -5, which skips this branch.
    if (mask0 == (0x4 or 0x8).inv()) {
      // Both limit and searchText were read, so no default values are needed
      @Suppress("UNCHECKED_CAST")
      return ConversationOptionsRequest(
          conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationId",
          reader),
          offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
          limit = limit!!,
          searchText = searchText as String
      )
    }
    // The parameter list matches the default-arguments constructor: the four properties, an int
    // mask, then the marker.
    val localConstructor: Constructor<ConversationOptionsRequest> = this.constructorRef ?:
        ConversationOptionsRequest::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }

    // mask0 tells the constructor which arguments to replace with their defaults, so the
    // placeholder values for absent keys are not used.
    val result = localConstructor.newInstance(
      conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
      offset ?: throw Util.missingProperty("offset", "offset", reader),
      limit,
      searchText,
      mask0,
      null
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: ConversationOptionsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationId")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("searchText")
    stringAdapter.toJson(writer, value_.searchText)
    writer.endObject()
  }
}
