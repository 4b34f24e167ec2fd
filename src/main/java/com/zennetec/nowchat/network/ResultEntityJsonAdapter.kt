/*
 * Converts ResultEntity to and from a JSON object with the keys agentsAvailable and
 * averageWaitTime, reading each value through an adapter taken from the supplied Moshi. fromJson
 * matches names against a prebuilt options table, skips unknown keys, requires averageWaitTime and
 * tracks in a bitmask whether agentsAvailable was seen. When agentsAvailable is absent, the object
 * is built through Kotlin's default-arguments constructor, which is found by reflection once and
 * cached in constructorRef.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class ResultEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ResultEntity>() {
  /**
   * Filled on first use; volatile so other threads see the cached constructor, and a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ResultEntity>? = null

  /**
   * The order here is what selectName returns, so branch 0 is agentsAvailable and branch 1 is
   * averageWaitTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agentsAvailable",
      "averageWaitTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "agentsAvailable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "averageWaitTime")

  @Suppress("EmptyCatchBlock", "NestedBlockDepth", "ReturnCount")
  override fun fromJson(reader: JsonReader): ResultEntity {
    // When the key is absent, this false is passed but ignored, because bit 0 of the mask stays
    // set and ResultEntity's own default is used instead.
    var agentsAvailable: Boolean? = false
    var averageWaitTime: String? = null
    // Each cleared bit marks a defaulted parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          agentsAvailable = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("agentsAvailable", "agentsAvailable", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> averageWaitTime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("averageWaitTime", "averageWaitTime", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 tracks a default, so -2 means agentsAvailable was read; for
    // {"averageWaitTime":"5m"}, mask0 stays -1 and the else branch runs.
    if (mask0 == (1 shl 0).inv()) {
      return ResultEntity(
          agentsAvailable = agentsAvailable as Boolean,
          averageWaitTime = averageWaitTime ?: throw Util.missingProperty("averageWaitTime",
              "averageWaitTime", reader)
      )
    } else {
      // Missing defaulted parameters go through the synthetic defaults constructor
      val localConstructor: Constructor<ResultEntity> = this.constructorRef
          ?: ResultEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          agentsAvailable,
          averageWaitTime ?: throw Util.missingProperty("averageWaitTime", "averageWaitTime",
              reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResultEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agentsAvailable")
    booleanAdapter.toJson(writer, value_.agentsAvailable)
    writer.name("averageWaitTime")
    stringAdapter.toJson(writer, value_.averageWaitTime)
    writer.endObject()
  }

  /**
   * 34 is the exact length of GeneratedJsonAdapter(ResultEntity): 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ResultEntity").append(')')
    }
}
