/*
 * Reads and writes LiveAgentMessage objects as JSON. Unknown names are skipped. An explicit null
 * in a non-null string or long field throws unexpectedNull, and a missing required field throws
 * missingProperty once the object ends. Only direction and deviceType have defaults, and mask0
 * tracks whether they arrived. If both arrived, the plain constructor is used. Otherwise a cached
 * reflective call to the defaults constructor supplies the missing ones. toJson writes all nine
 * properties in declaration order, with richControl going through a nullable adapter.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see LiveAgentMessage
 */
class LiveAgentMessageJsonAdapter(moshi: Moshi) : JsonAdapter<LiveAgentMessage>() {
  /**
   * The position of each name is the index that selectName returns. The when branches in fromJson
   * rely on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageId", "taskId", "sessionId",
      "conversationId", "text", "sendTime", "direction", "deviceType", "richControl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  /**
   * The primitive long type is used, so a JSON null for sendTime comes back as null and is
   * rejected below.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "sendTime")

  /**
   * The nullable adapter lets richControl be absent or an explicit null. In both cases the
   * property is null.
   */
  private val nullableRichControlAdapter: JsonAdapter<RichControl?> =
      moshi.adapter(RichControl::class.java, emptySet(), "richControl")

  @Volatile
  private var constructorRef: Constructor<LiveAgentMessage>? = null

  override fun fromJson(reader: JsonReader): LiveAgentMessage {
    var messageId: String? = null
    var taskId: String? = null
    var sessionId: String? = null
    var conversationId: String? = null
    var text: String? = null
    var sendTime: Long? = null
    var direction: String? = null
    var deviceType: String? = null
    var richControl: RichControl? = null
    // Only bit 6 (direction) and bit 7 (deviceType) are ever cleared, matching their parameter
    // positions. A bit left set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Required fields are only stored here. Their absence is checked after endObject, so a
        // missing field is reported only once the whole object has been read.
        0 -> messageId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId",
                reader)
        1 -> taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId",
            reader)
        2 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        3 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "conversationId", "conversationId", reader)
        4 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        5 -> sendTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendTime",
            "sendTime", reader)
        6 -> {
          direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
              "direction", reader)
          // 0xFFFFFFBF clears bit 6, which marks direction as present.
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
              "deviceType", reader)
          // 0xFFFFFF7F clears bit 7, which marks deviceType as present.
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> richControl = nullableRichControlAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // 0xFFFFFF3F means both bits 6 and 7 are cleared. For example, JSON with direction but no
    // deviceType leaves mask0 at 0xFFFFFF7F. That takes the reflective path, where deviceType gets
    // its default.
    if (mask0 == 0xFFFFFF3F.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return LiveAgentMessage(
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        sendTime = sendTime ?: throw Util.missingProperty("sendTime", "sendTime", reader),
        direction = direction as String,
        deviceType = deviceType as String,
        richControl = richControl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LiveAgentMessage> = this.constructorRef ?:
          LiveAgentMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, RichControl::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is cached after the first lookup, so later parses skip the reflection
        // search.
        this.constructorRef = it
      }
      // Missing required fields still throw before the call. direction and deviceType may be null
      // here because their mask bits tell the constructor to replace them. The final null is the
      // constructor-marker argument.
      return localConstructor.newInstance(
        messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
        sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
        text ?: throw Util.missingProperty("text", "text", reader),
        sendTime ?: throw Util.missingProperty("sendTime", "sendTime", reader),
        direction,
        deviceType,
        richControl,
        mask0,
        null
      )
    }
  }

  /**
   * Every property is written, including a null richControl. Whether that null appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LiveAgentMessage?) {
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
    writer.name("richControl")
    nullableRichControlAdapter.toJson(writer, value_.richControl)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the resulting text, so the builder never needs to grow.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LiveAgentMessage").append(')') }
}
