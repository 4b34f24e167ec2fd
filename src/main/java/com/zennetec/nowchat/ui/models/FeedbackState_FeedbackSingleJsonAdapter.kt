/*
 * Converts FeedbackState.FeedbackSingle to and from a JSON object holding one feedbackType key,
 * whose value goes through a FeedbackType adapter from Moshi. fromJson skips unknown keys and
 * keeps the last value if feedbackType repeats. It throws if the key is missing or null. toJson
 * writes the single key and rejects a null value.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackState_FeedbackSingleJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeedbackState.FeedbackSingle>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("feedbackType")

  private val feedbackTypeAdapter: JsonAdapter<FeedbackType> =
      moshi.adapter(FeedbackType::class.java, emptySet(), "feedbackType")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("FeedbackState.FeedbackSingle").append(')') }

  override fun fromJson(reader: JsonReader): FeedbackState.FeedbackSingle {
    reader.beginObject()
    var feedbackType: FeedbackType? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            feedbackType = feedbackTypeAdapter.fromJson(reader)
            // An explicit JSON null throws here, while an absent key falls through to
            // missingProperty when the object is built.
            if (feedbackType == null) {
                throw Util.unexpectedNull("feedbackType", "feedbackType", reader)
            }
        }

        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackState.FeedbackSingle(
        feedbackType = feedbackType ?: throw Util.missingProperty("feedbackType", "feedbackType",
            reader)
    )
  }

  /**
   * Accepts only non-null values; callers that must write null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FeedbackState.FeedbackSingle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedbackType")
    feedbackTypeAdapter.toJson(writer, value_.feedbackType)
    writer.endObject()
  }
}
