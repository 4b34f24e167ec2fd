/*
 * Converts FeedbackState.FeedbackMultiple to and from a JSON object with the keys feedbackType and
 * feedbackTypes, each handled by an adapter taken from the Moshi instance at construction.
 * fromJson reads the keys in any order into nullable locals and skips unknown keys. It builds the
 * object only after endObject, throwing if either key was missing. toJson writes both keys in a
 * fixed order and rejects a null value.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackState_FeedbackMultipleJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeedbackState.FeedbackMultiple>() {
  /**
   * selectName returns the index of the matched name in this list, so 0 means feedbackType and 1
   * means feedbackTypes; reordering these strings changes which branch handles each key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("feedbackType",
      "feedbackTypes")

  private val feedbackTypeAdapter: JsonAdapter<FeedbackType> =
      moshi.adapter(FeedbackType::class.java, emptySet(), "feedbackType")

  /**
   * The key type is requested as boxed Integer because Java generics cannot hold a primitive; JSON
   * object keys are strings, so Moshi's map adapter converts them to and from Int.
   */
  private val mapOfIntFeedbackTypeAdapter: JsonAdapter<Map<Int, FeedbackType>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
      FeedbackType::class.java), emptySet(), "feedbackTypes")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("FeedbackState.FeedbackMultiple").append(')') }

  override fun fromJson(reader: JsonReader): FeedbackState.FeedbackMultiple {
    reader.beginObject()
    var feedbackType: FeedbackType? = null
    var feedbackTypes: Map<Int, FeedbackType>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            feedbackType = feedbackTypeAdapter.fromJson(reader)
            // An explicit JSON null is rejected here with unexpectedNull, while an absent key
            // reaches missingProperty when the object is built.
            if (feedbackType == null) {
                throw Util.unexpectedNull("feedbackType", "feedbackType", reader)
            }
        }

        1 -> {
            feedbackTypes = mapOfIntFeedbackTypeAdapter.fromJson(reader)
            if (feedbackTypes == null) {
                throw Util.unexpectedNull("feedbackTypes", "feedbackTypes", reader)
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
    return FeedbackState.FeedbackMultiple(
        feedbackType = feedbackType ?: throw Util.missingProperty("feedbackType", "feedbackType", reader),
        feedbackTypes = feedbackTypes ?: throw Util.missingProperty("feedbackTypes", "feedbackTypes",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackState.FeedbackMultiple?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedbackType")
    feedbackTypeAdapter.toJson(writer, value_.feedbackType)
    writer.name("feedbackTypes")
    mapOfIntFeedbackTypeAdapter.toJson(writer, value_.feedbackTypes)
    writer.endObject()
  }
}
