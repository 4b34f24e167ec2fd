/*
 * Converts SimpleLiveAgentMessage objects to and from JSON objects for Moshi. It uses one String
 * adapter for seven fields and one Long adapter for sendTime. fromJson reads names in any order
 * and keeps each value in a local. It also tracks in mask0 whether the two defaulted fields,
 * direction and deviceType, were present. When both were present it calls the primary constructor;
 * otherwise it looks up, caches in constructorRef, and calls the Kotlin synthetic defaults
 * constructor so the missing ones take their declared defaults. toJson writes all eight fields
 * back in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "RedundantVisibilityModifier")
public class SimpleLiveAgentMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimpleLiveAgentMessage>() {
  /**
   * The order of names here fixes the indexes that selectName returns in fromJson, so reordering
   * them means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageId", "taskId",
      "sessionId", "conversationId", "text", "sendTime", "direction", "deviceType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "sendTime")

  /**
   * Holds the reflective constructor once a fromJson call has needed it; volatile so a value
   * stored by one thread is seen by others, though two threads may both look it up and both store
   * it.
   */
  @Volatile
  private var constructorRef: Constructor<SimpleLiveAgentMessage>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SimpleLiveAgentMessage").append(')')
  }

  override fun fromJson(reader: JsonReader): SimpleLiveAgentMessage? {
    reader.beginObject()
    var messageId: String? = null
    var taskId: String? = null
    var sessionId: String? = null
    var conversationId: String? = null
    var text: String? = null
    var sendTime: Long? = null
    var direction: String? = null
    var deviceType: String? = null
    // Starts with every bit set; a set bit means the parameter at that position was not read and
    // should take its default. Only bits 6 and 7, for direction and deviceType, are ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected for every field here, so a present value is always
        // non-null.
        0 -> {
          val a = stringAdapter.fromJson(reader)
          a ?: throw Util.unexpectedNull("messageId", "messageId", reader)
          messageId = a
        }
        1 -> {
          val a = stringAdapter.fromJson(reader)
          a ?: throw Util.unexpectedNull("taskId", "taskId", reader)
          taskId = a
        }
        2 -> {
          val a = stringAdapter.fromJson(reader)
          a ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
          sessionId = a
        }
        3 -> {
          val a = stringAdapter.fromJson(reader)
          a ?: throw Util.unexpectedNull("conversationId", "conversationId", reader)
          conversationId = a
        }
        4 -> {
          val a = stringAdapter.fromJson(reader)
          a ?: throw Util.unexpectedNull("text", "text", reader)
          text = a
        }
        5 -> {
          val a = longAdapter.fromJson(reader)
          a ?: throw Util.unexpectedNull("sendTime", "sendTime", reader)
          sendTime = a
        }
        6 -> {
          val a = stringAdapter.fromJson(reader)
          a ?: throw Util.unexpectedNull("direction", "direction", reader)
          direction = a
          // Clears bit 6 (value 64) to record that direction came from the JSON and needs no
          // default.
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          val a = stringAdapter.fromJson(reader)
          a ?: throw Util.unexpectedNull("deviceType", "deviceType", reader)
          deviceType = a
          mask0 = mask0 and 128.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff3f is -1 with bits 6 and 7 cleared, so this holds only when both direction and
    // deviceType were read, and the casts below cannot see null. Example: JSON with direction but
    // no deviceType leaves mask0 at 0xffffff7f, so the reflective branch runs.
    return if (mask0 == 0xffffff3f.toInt()) {
      // Every parameter with a default value was read, so the primary constructor can be used.
      @Suppress("UNCHECKED_CAST")
      SimpleLiveAgentMessage(
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        conversationId = conversationId ?: throw
            Util.missingProperty("conversationId", "conversationId", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        sendTime = sendTime ?: throw Util.missingProperty("sendTime", "sendTime", reader),
        direction = direction as String,
        deviceType = deviceType as String
      )
    } else {
      // We have to fallback to the reflective constructor because some parameters are missing.
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef: Constructor<SimpleLiveAgentMessage> = this.constructorRef
          ?: SimpleLiveAgentMessage::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
             this.constructorRef = it
         }
      // Arguments follow the synthetic constructor's order: the eight values, then mask0, then the
      // marker slot. A still-set bit 6 or 7 makes the constructor ignore the null passed for
      // direction or deviceType and use the default. Required fields still throw missingProperty
      // here.
      val inst = localConstructorRef.newInstance(
          messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
          taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
          sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          sendTime ?: throw Util.missingProperty("sendTime", "sendTime", reader),
          direction,
          deviceType,
          mask0,
          null // DefaultConstructorMarker
      )
      (inst)
    }
  }

  /**
   * Writes every property, including defaulted ones, so the output always has all eight names; a
   * null value throws, and callers needing null support wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SimpleLiveAgentMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("taskId")
    stringAdapter.toJson(writer, value_.taskId)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("conversationId")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("sendTime")
    longAdapter.toJson(writer, value_.sendTime)
    writer.name("direction")
    stringAdapter.toJson(writer, value_.direction)
    writer.name("deviceType")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.endObject()
  }
}
