/*
 * Converts Conversation values to and from JSON with Moshi, using wire names that differ from
 * several property names: topicId holds conversationId, topicTypeName holds topicName, partial
 * holds isPartial and deviceType holds deviceTypeString. fromJson reads keys into locals while
 * clearing one mask bit per key found. It then calls the constructor directly if all six keys
 * appeared, or a cached reflective defaults constructor otherwise. toJson writes the same six
 * keys, so its output reads back through fromJson.
 */
package com.zennetec.nowchat.repo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConversationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Conversation>() {
  /**
   * Positions in this list are the indexes matched in fromJson and also the bit positions cleared
   * in mask0, so the order must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topicId", "topicTypeName",
      "messages", "status", "partial", "deviceType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "conversationId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "topicName")

  private val nullableListOfMapOfStringAnyAdapter:
      JsonAdapter<List<Map<String, Any?>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "messages")

  private val nullableConversationStatusAdapter: JsonAdapter<ConversationStatus?> =
      moshi.adapter(ConversationStatus::class.java, emptySet(), "status")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPartial")

  @Volatile
  private var constructorRef: Constructor<Conversation>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Conversation").append(')') }

  override fun fromJson(reader: JsonReader): Conversation {
    var conversationId: String? = null
    var topicName: String? = null
    var messages: List<Map<String, Any?>>? = null
    var status: ConversationStatus? = null
    var isPartial: Boolean? = null
    var deviceTypeString: String? = null
    // Every one of the six parameters has a default, so bits 0 to 5 each track one key, and a bit
    // left set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A topicId of JSON null is rejected here, so once the key has been seen conversationId
          // is non-null.
          conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId",
              "topicId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          topicName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          messages = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          status = nullableConversationStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isPartial = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          deviceTypeString = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        else -> continue
      }
    }
    reader.endObject()
    // 0xffffffc0 has bits 0 to 5 cleared, meaning all six keys were read, which is also why
    // conversationId!! cannot fail in this branch. For example, an object with only topicId and
    // status leaves 0xfffffff6, so the reflective path applies defaults for the other four.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Conversation(
          conversationId = conversationId!!,
          topicName = topicName,
          messages = messages,
          status = status,
          isPartial = isPartial,
          deviceTypeString = deviceTypeString
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Conversation::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, ConversationStatus::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // An absent topicId passes conversationId as null with bit 0 still set, so the default is
      // used in its place.
      return localConstructor.newInstance(
          conversationId,
          topicName,
          messages,
          status,
          isPartial,
          deviceTypeString,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * A null Conversation throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Conversation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topicId")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.name("topicTypeName")
    nullableStringAdapter.toJson(writer, value_.topicName)
    writer.name("messages")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.messages)
    writer.name("status")
    nullableConversationStatusAdapter.toJson(writer, value_.status)
    writer.name("partial")
    nullableBooleanAdapter.toJson(writer, value_.isPartial)
    writer.name("deviceType")
    nullableStringAdapter.toJson(writer, value_.deviceTypeString)
    writer.endObject()
  }
}
