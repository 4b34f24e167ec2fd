/*
 * Converts ConversationItem values to and from JSON objects with Moshi. Construction builds one
 * delegate adapter per property type from the supplied Moshi. fromJson streams the object's keys
 * into local variables and then builds the item, and toJson writes every property back under the
 * same key names so its output can be read again. A bit mask records which keys with constructor
 * defaults were seen. When all of them were present the constructor is called directly; otherwise
 * a cached reflective constructor applies the defaults for the absent ones.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.ui.models.FeedbackState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConversationItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationItem>() {
  /**
   * selectName returns a key's position in this list, and the branches in fromJson are keyed by
   * those positions, so inserting or reordering names here means renumbering every branch. Each
   * position also equals the constructor parameter position whose mask bit that branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversationId",
      "messageId", "taskId", "sessionId", "data", "responseType", "responseData",
      "responseDataMessageId", "date", "responseDeliveredStatus", "type", "sequence",
      "isLiveAgentItem", "avatarUrl", "name", "localSequence", "inputMode", "isAgent",
      "messageInfoMessageId", "isHidden", "feedbackState")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "conversationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "messageId")

  /**
   * Reads the free-form data object as a map with String keys and values of any type; a JSON null
   * gives a null map.
   */
  private val nullableMapOfStringNullableAnyAdapter:
      JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "data")

  private val nullableResponseTypeAdapter: JsonAdapter<ResponseType?> =
      moshi.adapter(ResponseType::class.java, emptySet(), "responseType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "date")

  private val responseDeliveredStatusAdapter:
      JsonAdapter<ResponseDeliveredStatus> =
      moshi.adapter(ResponseDeliveredStatus::class.java, emptySet(),
      "responseDeliveredStatus")

  private val messageTypeAdapter: JsonAdapter<MessageType> =
      moshi.adapter(MessageType::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLiveAgentItem")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "localSequence")

  /**
   * Uses the boxed Boolean class so a JSON null can become a Kotlin null, whereas isLiveAgentItem
   * and isHidden share booleanAdapter, which is built from the primitive class.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAgent")

  private val feedbackStateAdapter: JsonAdapter<FeedbackState> =
      moshi.adapter(FeedbackState::class.java, emptySet(), "feedbackState")

  @Volatile
  private var constructorRef: Constructor<ConversationItem>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ConversationItem").append(')') }

  /**
   * Unknown keys are skipped, and a nullable property without a default stays null when its key is
   * absent. The four required properties fail with unexpectedNull when present as JSON null, or
   * with missingProperty when absent.
   */
  override fun fromJson(reader: JsonReader): ConversationItem {
    var conversationId: String? = null
    var messageId: String? = null
    var taskId: String? = null
    var sessionId: String? = null
    var data: Map<String, Any?>? = null
    var responseType: ResponseType? = null
    var responseData: String? = null
    var responseDataMessageId: String? = null
    var date: Long? = null
    var responseDeliveredStatus: ResponseDeliveredStatus? = null
    var type: MessageType? = null
    var sequence: String? = null
    // These three start with placeholder values rather than null so that the !! in the reflective
    // call succeeds when their keys are absent; the defaults constructor ignores the placeholder
    // because the matching mask bit stays set.
    var isLiveAgentItem: Boolean? = false
    var avatarUrl: String? = null
    var name: String? = null
    var localSequence: Int? = 0
    var inputMode: String? = null
    var isAgent: Boolean? = null
    var messageInfoMessageId: String? = null
    var isHidden: Boolean? = false
    var feedbackState: FeedbackState? = null
    // All 32 bits start set, and each branch for a parameter with a constructor default clears the
    // bit at that parameter's position; for example, sequence at position 11 clears 0x800. A set
    // bit handed to the defaults constructor means use the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be consumed to keep the reader aligned on the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> conversationId = nullableStringAdapter.fromJson(reader)
        1 -> {
          // No default exists for this key, so a null here ends the read at once rather than
          // leaving a gap for the constructor to fill.
          messageId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("messageId",
              "messageId", reader)
        }
        2 -> taskId = nullableStringAdapter.fromJson(reader)
        3 -> sessionId = nullableStringAdapter.fromJson(reader)
        4 -> data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        5 -> responseType = nullableResponseTypeAdapter.fromJson(reader)
        6 -> responseData = nullableStringAdapter.fromJson(reader)
        7 -> responseDataMessageId = nullableStringAdapter.fromJson(reader)
        8 -> {
          date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        }
        9 -> {
          responseDeliveredStatus = responseDeliveredStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("responseDeliveredStatus", "responseDeliveredStatus",
              reader)
        }
        10 -> {
          type = messageTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
        }
        11 -> {
          sequence = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          isLiveAgentItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLiveAgentItem",
              "isLiveAgentItem", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          localSequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localSequence",
              "localSequence", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> inputMode = nullableStringAdapter.fromJson(reader)
        17 -> {
          isAgent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> messageInfoMessageId = nullableStringAdapter.fromJson(reader)
        19 -> {
          isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden",
              "isHidden", reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          feedbackState = feedbackStateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("feedbackState", "feedbackState", reader)
          mask0 = mask0 and 0x100000.inv()
        }
        else -> continue
      }
    }
    reader.endObject()
    // 0xffe507ff is -1 with exactly the eight default bits (11 to 15, 17, 19 and 20) cleared, so
    // this branch runs only when every defaulted key appeared. For example, an object carrying
    // only the four required keys plus sequence leaves mask0 at 0xfffff7ff, which differs, so the
    // reflective branch supplies the other seven defaults.
    if (mask0 == 0xffe507ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConversationItem(
          conversationId = conversationId,
          messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
          taskId = taskId,
          sessionId = sessionId,
          data = data,
          responseType = responseType,
          responseData = responseData,
          responseDataMessageId = responseDataMessageId,
          date = date ?: throw Util.missingProperty("date", "date", reader),
          responseDeliveredStatus = responseDeliveredStatus ?: throw
              Util.missingProperty("responseDeliveredStatus", "responseDeliveredStatus", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          sequence = sequence,
          isLiveAgentItem = isLiveAgentItem!!,
          avatarUrl = avatarUrl,
          name = name,
          localSequence = localSequence!!,
          inputMode = inputMode,
          isAgent = isAgent,
          messageInfoMessageId = messageInfoMessageId,
          isHidden = isHidden!!,
          feedbackState = feedbackState!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ConversationItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Map::class.java,
          ResponseType::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
          ResponseDeliveredStatus::class.java, MessageType::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
          FeedbackState::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // Arguments follow the parameter order of the lookup above, followed by the mask and a null
      // marker. feedbackState is passed without !! because a null there only occurs when its key
      // was absent, and then bit 20 is still set so the default replaces it.
      return localConstructor.newInstance(
          conversationId,
          messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
          taskId,
          sessionId,
          data,
          responseType,
          responseData,
          responseDataMessageId,
          date ?: throw Util.missingProperty("date", "date", reader),
          responseDeliveredStatus ?: throw
              Util.missingProperty("responseDeliveredStatus", "responseDeliveredStatus", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          sequence,
          isLiveAgentItem!!,
          avatarUrl,
          name,
          localSequence!!,
          inputMode,
          isAgent,
          messageInfoMessageId,
          isHidden!!,
          feedbackState,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes all 21 keys under the same names as options, so fromJson can read the result back. A
   * null item throws instead of writing JSON null; wrapping this adapter with nullSafe handles
   * that case.
   */
  override fun toJson(writer: JsonWriter, value_: ConversationItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value_.conversationId)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("taskId")
    nullableStringAdapter.toJson(writer, value_.taskId)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("data")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("responseType")
    nullableResponseTypeAdapter.toJson(writer, value_.responseType)
    writer.name("responseData")
    nullableStringAdapter.toJson(writer, value_.responseData)
    writer.name("responseDataMessageId")
    nullableStringAdapter.toJson(writer, value_.responseDataMessageId)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("responseDeliveredStatus")
    responseDeliveredStatusAdapter.toJson(writer, value_.responseDeliveredStatus)
    writer.name("type")
    messageTypeAdapter.toJson(writer, value_.type)
    writer.name("sequence")
    nullableStringAdapter.toJson(writer, value_.sequence)
    writer.name("isLiveAgentItem")
    booleanAdapter.toJson(writer, value_.isLiveAgentItem)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("localSequence")
    intAdapter.toJson(writer, value_.localSequence)
    writer.name("inputMode")
    nullableStringAdapter.toJson(writer, value_.inputMode)
    writer.name("isAgent")
    nullableBooleanAdapter.toJson(writer, value_.isAgent)
    writer.name("messageInfoMessageId")
    nullableStringAdapter.toJson(writer, value_.messageInfoMessageId)
    writer.name("isHidden")
    booleanAdapter.toJson(writer, value_.isHidden)
    writer.name("feedbackState")
    feedbackStateAdapter.toJson(writer, value_.feedbackState)
    writer.endObject()
  }
}
