/*
 * Reads and writes LatencyResponse as a JSON object with the string fields processingMessage and
 * messageBeforeId, and skips any other names. fromJson records in a bit mask which of the two
 * fields arrived. When both arrived, it calls the normal constructor. Otherwise it calls the
 * Kotlin defaults constructor by reflection, which it looks up once and caches. toJson always
 * writes both fields in the same order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see LatencyResponse
 */
class LatencyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LatencyResponse>() {
  /**
   * The index order of these names is the number that selectName returns: 0 for processingMessage
   * and 1 for messageBeforeId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("processingMessage",
      "messageBeforeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "processingMessage")

  @Volatile
  private var constructorRef: Constructor<LatencyResponse>? = null

  override fun fromJson(reader: JsonReader): LatencyResponse {
    var processingMessage: String? = null
    var messageBeforeId: String? = null
    // All bits start set, and each field that is read clears its own bit. A bit still set at the
    // end tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected, because both properties are non-null Strings.
          processingMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "processingMessage", "processingMessage", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          messageBeforeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "messageBeforeId", "messageBeforeId", reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means bits 0 and 1 are both cleared. For example, if only processingMessage
    // arrives, mask0 is 0xFFFFFFFE, and the reflective path fills in the default for
    // messageBeforeId.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LatencyResponse(processingMessage as String, messageBeforeId as String)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LatencyResponse> = this.constructorRef ?:
          LatencyResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter that the synthetic
      // constructor requires.
      return localConstructor.newInstance(processingMessage, messageBeforeId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: LatencyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("processingMessage")
    stringAdapter.toJson(writer, value_.processingMessage)
    writer.name("messageBeforeId")
    stringAdapter.toJson(writer, value_.messageBeforeId)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LatencyResponse").append(')') }
}
