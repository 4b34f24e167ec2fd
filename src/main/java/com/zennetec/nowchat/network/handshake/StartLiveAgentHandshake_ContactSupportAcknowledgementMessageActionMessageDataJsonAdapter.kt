/*
 * Converts the ContactSupportAcknowledgementMessageActionMessageData payload between JSON and
 * Kotlin using Moshi's streaming reader and writer. fromJson matches each key against a prebuilt
 * options table and keeps each value in a local. It also clears one mask bit for each defaulted
 * property it finds. If all of those properties appeared, it calls the plain constructor.
 * Otherwise it uses a defaults-aware constructor, found once by reflection and cached in a
 * volatile field shared by all calls. toJson writes the five properties in a fixed order.
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class StartLiveAgentHandshake_ContactSupportAcknowledgementMessageActionMessageDataJsonAdapter(moshi: Moshi) :
   JsonAdapter<StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData>() {
   /**
    * Key order fixes the index selectName returns, so the when branches in fromJson must match it:
    * chatStage is 0 and ready is 4.
    */
   private val options: JsonReader.Options =
      JsonReader.Options.of("chatStage", "topicId", "systemActionName", "type", "ready")

   /**
    * One adapter serves all four nullable string properties.
    */
   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "chatStage")

   private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "ready")

   /**
    * Cached defaults-aware constructor. It is volatile so a value stored by one thread is visible
    * to others, and a race only repeats the lookup.
    */
   @Volatile
   private var constructorRef: Constructor<StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData>? = null

   override fun fromJson(reader: JsonReader): StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData {
      // false is only a placeholder. If bit 4 stays set, the defaults-aware constructor replaces
      // it with the declared default.
      var ready: Boolean = false
      reader.beginObject()
      var chatStage: String? = null
      var topicId: String? = null
      var systemActionName: String? = null
      var type: String? = null
      // One bit per property with a default value; a cleared bit means the value was read from the JSON.
      var mask0 = -1
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Both the name and the value of an unknown key are consumed, so the reader is left
               // at the next entry.
               reader.skipName()
               reader.skipValue()
            }
            // chatStage clears no bit, so it has no default and stays null when the key is absent.
            0 -> chatStage = nullableStringAdapter.fromJson(reader)
            1 -> {
               // Reading an explicit JSON null still clears the bit, so the null overrides the
               // property's default.
               topicId = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 1).inv()
            }
            2 -> {
               systemActionName = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 2).inv()
            }
            3 -> {
               type = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and (1 shl 3).inv()
            }
            4 -> {
               // A JSON null for ready fails with the key and path instead of leaving false in
               // place.
               ready = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ready", "ready", reader)
               mask0 = mask0 and (1 shl 4).inv()
            }
         }
      }
      reader.endObject()
      // -31 is -1 with bits 1 to 4 cleared (2+4+8+16 = 30). That means topicId, systemActionName,
      // type and ready were all read, so no defaults are needed.
      if (mask0 == -31) {
         return StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData(
            chatStage,
            topicId,
            systemActionName,
            type,
            ready
         )
      }
      // Otherwise the constructor that takes the five values, an Int mask and a marker is used,
      // and every still-set bit makes it substitute that property's default. For example, JSON
      // with only topicId and ready gives -1 & ~2 & ~16 = -19, so systemActionName and type get
      // defaults.
      val localConstructor = this.constructorRef
         ?: StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
         ).also { this.constructorRef = it }
      // Arguments must follow the parameter order above. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
         chatStage,
         topicId,
         systemActionName,
         type,
         ready,
         mask0,
         null
      )
   }

   override fun toJson(writer: JsonWriter, value_: StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData?) {
      // A null value is refused; callers must wrap the adapter with nullSafe to write a JSON null.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // Every key is written, including those whose value is null, in the same order as the
      // options table.
      writer.name("chatStage")
      nullableStringAdapter.toJson(writer, value_.chatStage)
      writer.name("topicId")
      nullableStringAdapter.toJson(writer, value_.topicId)
      writer.name("systemActionName")
      nullableStringAdapter.toJson(writer, value_.systemActionName)
      writer.name("type")
      nullableStringAdapter.toJson(writer, value_.type)
      writer.name("ready")
      booleanAdapter.toJson(writer, value_.ready)
      writer.endObject()
   }

   /**
    * 99 is the exact length of the resulting string, so the builder never has to grow.
    */
   override fun toString(): String = buildString(99) {
      append("GeneratedJsonAdapter(")
         .append("StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData")
         .append(')')
   }
}
