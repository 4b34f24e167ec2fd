/*
 * Converts between JSON objects and Message values, reading the eight known keys by their position
 * in a fixed options table and writing them back in that same order. fromJson records in a bit
 * mask which of subscription, successful and error were present. When all three appear, it calls
 * the Message constructor directly. Otherwise it passes the mask to the defaults constructor, so
 * the missing ones take Message's defaults; that constructor is found by reflection once and then
 * cached.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class MessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Message>() {
  /**
   * The index order here is what the when branches in fromJson match on, from 0 for channel to 7
   * for advice, so a reorder must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "clientId", "subscription", "successful",
      "error", "data", "ext", "advice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "channel")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "successful")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "data")

  private val nullableAdviceAdapter: JsonAdapter<Advice?> = moshi.adapter(Advice::class.java, emptySet(), "advice")

  /**
   * Holds the defaults constructor after its first lookup; concurrent first calls may each look it
   * up and store it, and the volatile field makes the stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Message>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Message").append(')') }

  override fun fromJson(reader: JsonReader): Message {
    var channel: String? = null
    var clientId: String? = null
    var subscription: String? = null
    var successful: Boolean? = null
    var error: String? = null
    var data: Map<String, Any?>? = null
    var ext: Map<String, Any?>? = null
    var advice: Advice? = null
    // Starts with every bit set; bit 2 is cleared for subscription, bit 3 for successful and bit 4
    // for error. A key given as explicit null still clears its bit, so null is passed rather than
    // the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> channel = nullableStringAdapter.fromJson(reader)
        1 -> clientId = nullableStringAdapter.fromJson(reader)
        2 -> {
          subscription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          successful = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> data = nullableMapOfStringAnyAdapter.fromJson(reader)
        6 -> ext = nullableMapOfStringAnyAdapter.fromJson(reader)
        7 -> advice = nullableAdviceAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is every bit except 0x1C, so it matches only when all three bits were cleared.
    // With only subscription present, mask0 is 0xfffffffb, which fails this test, and bits 3 and 4
    // stay set so successful and error get their defaults.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Message(
        channel = channel,
        clientId = clientId,
        subscription = subscription,
        successful = successful,
        error = error,
        data = data,
        ext = ext,
        advice = advice
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<Message> = this.constructorRef ?:
        Message::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Boolean::class.javaObjectType, String::class.java, Map::class.java,
        Map::class.java, Advice::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
      channel,
      clientId,
      subscription,
      successful,
      error,
      data,
      ext,
      advice,
      mask0,
      null
    )
  }

  /**
   * All eight keys are always written; null fields are handed to the writer as nulls, and the
   * writer's serializeNulls setting decides whether they appear.
   */
  override fun toJson(writer: JsonWriter, value_: Message?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.name("subscription")
    nullableStringAdapter.toJson(writer, value_.subscription)
    writer.name("successful")
    nullableBooleanAdapter.toJson(writer, value_.successful)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("data")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.name("ext")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.ext)
    writer.name("advice")
    nullableAdviceAdapter.toJson(writer, value_.advice)
    writer.endObject()
  }
}
