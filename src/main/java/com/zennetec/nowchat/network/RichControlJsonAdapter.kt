/*
 * Converts RichControl to and from a JSON object with five keys, taking one Moshi adapter per
 * field type and sharing the nullable String adapter between uiType and value. fromJson reads keys
 * in any order and skips unknown ones. It clears bits 2 to 4 of mask0 as value, model and
 * uiMetaData are seen, and type must be present and non-null. If any of those three keys is
 * absent, the object is built through the cached reflective default-arguments constructor, so
 * RichControl's declared defaults fill the gaps.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class RichControlJsonAdapter(moshi: Moshi) : JsonAdapter<RichControl>() {
  /**
   * Looked up the first time an object is missing a defaulted key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<RichControl>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("uiType", "type", "value", "model",
      "uiMetaData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uiType")

  private val typeAdapter: JsonAdapter<RichControl.Type> = moshi.adapter(RichControl.Type::class.java,
      emptySet(), "type")

  private val nullableModelAdapter: JsonAdapter<Model?> = moshi.adapter(Model::class.java,
      emptySet(), "model")

  private val nullableUIMetadataControlAdapter: JsonAdapter<UIMetadataControl?> =
      moshi.adapter(UIMetadataControl::class.java, emptySet(), "uiMetaData")

  @Suppress("EmptyCatchBlock", "NestedBlockDepth", "ReturnCount")
  override fun fromJson(reader: JsonReader): RichControl {
    var uiType: String? = null
    var type: RichControl.Type? = null
    var value_: String? = null
    var model: Model? = null
    var uiMetaData: UIMetadataControl? = null
    // Each cleared bit marks a defaulted parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // uiType has no default, so an absent key or a JSON null both leave it null, and no mask
        // bit changes.
        0 -> uiType = nullableStringAdapter.fromJson(reader)
        1 -> type = typeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        // An explicit JSON null still clears the bit, so null is used rather than the declared
        // default.
        2 -> {
          value_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          model = nullableModelAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          uiMetaData = nullableUIMetadataControlAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 (4+8+16=28) cleared, meaning value, model and
    // uiMetaData were all present; if model were absent, mask0 would be 0xffffffeb and the else
    // branch would run.
    if (mask0 == 0xffffffe3.toInt()) {
      return RichControl(
          uiType = uiType,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          value = value_,
          model = model,
          uiMetaData = uiMetaData
      )
    } else {
      // Missing defaulted parameters go through the synthetic defaults constructor
      val localConstructor: Constructor<RichControl> = this.constructorRef
          ?: RichControl::class.java.getDeclaredConstructor(String::class.java,
              RichControl.Type::class.java, String::class.java, Model::class.java,
              UIMetadataControl::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits of the mask tell the constructor which parameters to replace with defaults,
      // and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          uiType,
          type ?: throw Util.missingProperty("type", "type", reader),
          value_,
          model,
          uiMetaData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RichControl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uiType")
    nullableStringAdapter.toJson(writer, value_.uiType)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("model")
    nullableModelAdapter.toJson(writer, value_.model)
    writer.name("uiMetaData")
    nullableUIMetadataControlAdapter.toJson(writer, value_.uiMetaData)
    writer.endObject()
  }

  /**
   * 33 is the exact length of GeneratedJsonAdapter(RichControl): 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RichControl").append(')')
    }
}
