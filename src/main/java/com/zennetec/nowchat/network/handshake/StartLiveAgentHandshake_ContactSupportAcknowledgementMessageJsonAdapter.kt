/*
 * Reads and writes a ContactSupportAcknowledgementMessage as JSON, delegating each property to a
 * Moshi adapter. The nested actionMessage object goes to the
 * ContactSupportAcknowledgementMessageActionMessageData adapter. fromJson walks the object once,
 * keeps each value in a local and clears a mask bit for each of the ten defaulted properties it
 * sees. actionMessage has no bit and must be present and non-null. When all ten defaulted
 * properties appear, the primary constructor runs directly. Otherwise a reflected defaults-aware
 * constructor, cached in a volatile field, receives the mask.
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class StartLiveAgentHandshake_ContactSupportAcknowledgementMessageJsonAdapter(moshi: Moshi) :
   JsonAdapter<StartLiveAgentHandshake.ContactSupportAcknowledgementMessage>() {
   private val options: JsonReader.Options = JsonReader.Options.of(
      "receiveTime", "@class", "isAgent", "conversationId", "messageId", "links", "taskId",
      "direction", "sendTime", "sessionId", "actionMessage"
   )

   /**
    * The boxed Long type lets receiveTime and sendTime come back as null.
    */
   private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "receiveTime")

   /**
    * Shared by actionClass, conversationId, messageId, taskId and sessionId.
    */
   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "actionClass")

   private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isAgent")

   private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "links")

   /**
    * Used only for direction, which is non-null; fromJson still rejects a null result from it.
    */
   private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "direction")

   /**
    * Decodes and encodes the nested actionMessage object.
    */
   private val contactSupportAcknowledgementMessageActionMessageDataAdapter: JsonAdapter<StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData> =
      moshi.adapter(
         StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData::class.java,
         emptySet(),
         "actionMessage"
      )

   /**
    * Reflected defaults-aware constructor, looked up on first need. It is volatile so other
    * threads see it once stored.
    */
   @Volatile
   private var constructorRef: Constructor<StartLiveAgentHandshake.ContactSupportAcknowledgementMessage>? = null

   override fun fromJson(reader: JsonReader): StartLiveAgentHandshake.ContactSupportAcknowledgementMessage {
      // false is a placeholder that the declared default replaces when isAgent is absent.
      var isAgent: Boolean = false
      reader.beginObject()
      // direction starts as null; the fast path casts it only after bit 7 shows it was read.
      var direction: String? = null
      // One bit per property with a default value; a cleared bit means the value was read from the JSON.
      var mask0 = -1
      var receiveTime: Long? = null
      var actionClass: String? = null
      var conversationId: String? = null
      var messageId: String? = null
      var links: List<String>? = null
      var taskId: String? = null
      var sendTime: Long? = null
      var sessionId: String? = null
      var actionMessage: StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               receiveTime = nullableLongAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 0).inv()
            }
            1 -> {
               actionClass = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 1).inv()
            }
            2 -> {
               // A null isAgent fails with the key and path instead of keeping false.
               isAgent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAgent", "isAgent", reader)
               mask0 = mask0 and (1 shl 2).inv()
            }
            3 -> {
               conversationId = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 3).inv()
            }
            4 -> {
               messageId = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 4).inv()
            }
            5 -> {
               links = nullableListOfStringAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 5).inv()
            }
            6 -> {
               taskId = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 6).inv()
            }
            7 -> {
               // A JSON null for direction is rejected here, so a cleared bit 7 always means a
               // non-null string.
               direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction", "direction", reader)
               mask0 = mask0 and (1 shl 7).inv()
            }
            8 -> {
               sendTime = nullableLongAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 8).inv()
            }
            9 -> {
               sessionId = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 9).inv()
            }
            // actionMessage clears no bit. A null value fails here, and an absent key fails after
            // the loop with missingProperty.
            10 -> actionMessage = contactSupportAcknowledgementMessageActionMessageDataAdapter.fromJson(reader)
               ?: throw Util.unexpectedNull("actionMessage", "actionMessage", reader)
         }
      }
      reader.endObject()
      // -1024 is -1 with bits 0 to 9 cleared (1023). So all ten defaulted keys appeared, and
      // direction is known to be non-null for the cast.
      if (mask0 == -1024) {
         return StartLiveAgentHandshake.ContactSupportAcknowledgementMessage(
            receiveTime,
            actionClass,
            isAgent,
            conversationId,
            messageId,
            links,
            taskId,
            direction as String,
            sendTime,
            sessionId,
            actionMessage ?: throw Util.missingProperty("actionMessage", "actionMessage", reader)
         )
      }
      // Example: if only direction and actionMessage arrive, the mask is -1 & ~128 = -129, and the
      // constructor fills the other nine properties from their defaults. The constructor is looked
      // up and cached before the actionMessage check runs.
      val localConstructor = this.constructorRef
         ?: StartLiveAgentHandshake.ContactSupportAcknowledgementMessage::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            Boolean::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            String::class.java,
            StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
         ).also { this.constructorRef = it }
      // Values follow the declared parameter order, then the mask, then null for the marker.
      return localConstructor.newInstance(
         receiveTime,
         actionClass,
         isAgent,
         conversationId,
         messageId,
         links,
         taskId,
         direction,
         sendTime,
         sessionId,
         actionMessage ?: throw Util.missingProperty("actionMessage", "actionMessage", reader),
         mask0,
         null
      )
   }

   override fun toJson(writer: JsonWriter, value_: StartLiveAgentHandshake.ContactSupportAcknowledgementMessage?) {
      // A null value is refused; wrap the adapter with nullSafe to write a JSON null.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("receiveTime")
      nullableLongAdapter.toJson(writer, value_.receiveTime)
      // actionClass is written under @class, matching index 1 on read.
      writer.name("@class")
      nullableStringAdapter.toJson(writer, value_.actionClass)
      writer.name("isAgent")
      booleanAdapter.toJson(writer, value_.isAgent)
      writer.name("conversationId")
      nullableStringAdapter.toJson(writer, value_.conversationId)
      writer.name("messageId")
      nullableStringAdapter.toJson(writer, value_.messageId)
      writer.name("links")
      nullableListOfStringAdapter.toJson(writer, value_.links)
      writer.name("taskId")
      nullableStringAdapter.toJson(writer, value_.taskId)
      writer.name("direction")
      stringAdapter.toJson(writer, value_.direction)
      writer.name("sendTime")
      nullableLongAdapter.toJson(writer, value_.sendTime)
      writer.name("sessionId")
      nullableStringAdapter.toJson(writer, value_.sessionId)
      writer.name("actionMessage")
      // The nested object is written through its own adapter.
      contactSupportAcknowledgementMessageActionMessageDataAdapter.toJson(writer, value_.actionMessage)
      writer.endObject()
   }

   /**
    * 82 is the exact length of the resulting string.
    */
   override fun toString(): String = buildString(82) {
      append("GeneratedJsonAdapter(")
         .append("StartLiveAgentHandshake.ContactSupportAcknowledgementMessage")
         .append(')')
   }
}
