/*
 * Converts InlineViewModel.Id to and from a JSON object with optional messageId and otherId
 * strings, both handled by one nullable String adapter. fromJson records in a bit mask which keys
 * appeared. It then calls the constructor directly when both keys were present. Otherwise it uses
 * a reflective constructor that fills in defaults for the missing ones. toJson writes messageId,
 * then otherId.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InlineViewModel_IdJsonAdapter(moshi: Moshi) :
    JsonAdapter<InlineViewModel.Id>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("messageId", "otherId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "messageId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("InlineViewModel.Id").append(')') }

  override fun fromJson(reader: JsonReader): InlineViewModel.Id {
    reader.beginObject()
    var messageId: String? = null
    var otherId: String? = null
    // Starts with every bit set; bit 0 is cleared when messageId is read and bit 1 when otherId is
    // read, so a cleared bit marks a supplied parameter, even one given as JSON null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            messageId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }

        1 -> {
            otherId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }

        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC is all bits set except the low two, meaning both keys were read. With only
    // messageId present the mask is 0xFFFFFFFE, and the reflective constructor uses the default
    // for otherId.
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with default values are present
      @Suppress("UNCHECKED_CAST")
      InlineViewModel.Id(
          messageId = messageId,
          otherId = otherId
      )
    } else {
      // Reflection with default parameter values for kotlin classes if any parameters are absent
      val localConstructor: Constructor<InlineViewModel.Id> = this.constructorRef ?:
          InlineViewModel.Id::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          messageId,
          otherId,
          mask0,
          null
      )
    }
  }

  /**
   * Holds the reflective constructor after the first lookup; volatile makes the stored reference
   * visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<InlineViewModel.Id>? = null

  override fun toJson(writer: JsonWriter, value_: InlineViewModel.Id?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageId")
    nullableStringAdapter.toJson(writer, value_.messageId)
    writer.name("otherId")
    nullableStringAdapter.toJson(writer, value_.otherId)
    writer.endObject()
  }
}
