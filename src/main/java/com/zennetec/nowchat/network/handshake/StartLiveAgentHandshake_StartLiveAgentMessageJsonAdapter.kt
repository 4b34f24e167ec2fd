/*
 * Maps StartLiveAgentMessage to and from JSON with Moshi, covering identifiers, direction, a send
 * timestamp and a free-form richControl map. All six properties have a default and a mask bit.
 * fromJson calls the direct constructor only when every key appears; otherwise it passes the mask
 * to a reflected defaults-aware constructor cached in a volatile field. messageId, direction and
 * sendTime reject a JSON null, while sessionId, conversationId and richControl accept one. toJson
 * writes the six keys in the options table's order.
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class StartLiveAgentHandshake_StartLiveAgentMessageJsonAdapter(moshi: Moshi) :
   JsonAdapter<StartLiveAgentHandshake.StartLiveAgentMessage>() {
   /**
    * Key order fixes the indices handled in fromJson, with sessionId at 0 and richControl at 5.
    */
   private val options: JsonReader.Options =
      JsonReader.Options.of("sessionId", "conversationId", "messageId", "direction", "sendTime", "richControl")

   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sessionId")

   /**
    * Used for the non-null messageId and direction.
    */
   private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "messageId")

   /**
    * Long::class.java is the primitive long, matching the non-null sendTime.
    */
   private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "sendTime")

   /**
    * Decodes richControl as a string-keyed map whose values take whatever shape Moshi's Any
    * adapter produces.
    */
   private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(
         Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
         emptySet(),
         "richControl"
      )

   @Volatile
   private var constructorRef: Constructor<StartLiveAgentHandshake.StartLiveAgentMessage>? = null

   override fun fromJson(reader: JsonReader): StartLiveAgentHandshake.StartLiveAgentMessage {
      // 0L is a placeholder that the declared default replaces when sendTime is absent.
      var sendTime: Long = 0L
      reader.beginObject()
      // One bit per property with a default value; a cleared bit means the value was read from the JSON.
      var mask0 = -1
      var sessionId: String? = null
      var conversationId: String? = null
      var messageId: String? = null
      var direction: String? = null
      var richControl: Map<String, Any>? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               sessionId = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 0).inv()
            }
            1 -> {
               conversationId = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 1).inv()
            }
            2 -> {
               // A null messageId fails with the key and path, so a cleared bit 2 means a real
               // string.
               messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
               mask0 = mask0 and (1 shl 2).inv()
            }
            3 -> {
               direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction", "direction", reader)
               mask0 = mask0 and (1 shl 3).inv()
            }
            4 -> {
               // A null sendTime fails the same way instead of keeping 0L.
               sendTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendTime", "sendTime", reader)
               mask0 = mask0 and (1 shl 4).inv()
            }
            5 -> {
               // A JSON null still clears bit 5, so an explicit null overrides richControl's
               // default.
               richControl = nullableMapOfStringAnyAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 5).inv()
            }
         }
      }
      reader.endObject()
      // -64 is -1 with bits 0 to 5 cleared (63). Every key was read, so both casts to String hold.
      if (mask0 == -64) {
         return StartLiveAgentHandshake.StartLiveAgentMessage(
            sessionId,
            conversationId,
            messageId as String,
            direction as String,
            sendTime,
            richControl
         )
      }
      // Example: if only messageId and direction arrive, the mask is -1 & ~4 & ~8 = -13. The
      // constructor then supplies defaults for the other four properties, including sendTime in
      // place of the 0L placeholder.
      val localConstructor = this.constructorRef
         ?: StartLiveAgentHandshake.StartLiveAgentMessage::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.java,
            Map::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
         ).also { this.constructorRef = it }
      // Values follow the parameter order above, with the mask and then the null marker last.
      return localConstructor.newInstance(
         sessionId,
         conversationId,
         messageId,
         direction,
         sendTime,
         richControl,
         mask0,
         null
      )
   }

   override fun toJson(writer: JsonWriter, value_: StartLiveAgentHandshake.StartLiveAgentMessage?) {
      // A null value is refused; wrap the adapter with nullSafe to write a JSON null.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("sessionId")
      nullableStringAdapter.toJson(writer, value_.sessionId)
      writer.name("conversationId")
      nullableStringAdapter.toJson(writer, value_.conversationId)
      writer.name("messageId")
      stringAdapter.toJson(writer, value_.messageId)
      writer.name("direction")
      stringAdapter.toJson(writer, value_.direction)
      writer.name("sendTime")
      longAdapter.toJson(writer, value_.sendTime)
      // richControl is written even when null, as the last key.
      writer.name("richControl")
      nullableMapOfStringAnyAdapter.toJson(writer, value_.richControl)
      writer.endObject()
   }

   /**
    * 67 is the exact length of the resulting string.
    */
   override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(")
         .append("StartLiveAgentHandshake.StartLiveAgentMessage")
         .append(')')
   }
}
