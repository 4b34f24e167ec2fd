/*
 * Converts ResultResponse<T> to and from a JSON object with the single key result, whose value is
 * read and written by the adapter Moshi supplies for the one type argument. A missing result key
 * yields a ResultResponse whose result is null, and unknown keys are skipped.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

class ResultResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ResultResponse<T>>() {
  init {
    // types[0] is used below, so exactly one type argument must be supplied.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableTNullableAnyAdapter: JsonAdapter<T> =
      moshi.adapter<T>(types[0], emptySet(), "result")

  override fun fromJson(reader: JsonReader): ResultResponse<T> {
    // Stays null when the key is absent; if the key is repeated, the last value wins.
    var result: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultResponse(
        result = result
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResultResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableTNullableAnyAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResultResponse").append(')')
    }
}
