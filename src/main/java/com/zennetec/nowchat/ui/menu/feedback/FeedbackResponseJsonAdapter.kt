/*
 * Converts FeedbackResponse to and from JSON through Moshi, reading only the data key as a generic
 * String-to-Any map and skipping all others. When data appears, even as null, the plain
 * constructor receives it. When data is absent, a cached synthetic constructor applies the
 * empty-map default.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonAdapterUtil

internal class FeedbackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<FeedbackResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FeedbackResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackResponse {
        var data: Map<String, Any>? = null

        // Bit 0 stays set until data is read, so a mask of -2 means the key was present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is kept as null instead of being replaced by the default, and
                    // success then reads false.
                    data = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == -2) {
            FeedbackResponse(
                data = data
            )
        } else {
            // Found once by reflection and stored in the volatile constructorRef; passing the mask
            // with bit 0 set makes Kotlin use emptyMap().
            val localConstructor: Constructor<FeedbackResponse> = this.constructorRef ?:
            FeedbackResponse::class.java.getDeclaredConstructor(Map::class.java,
                Int::class.javaPrimitiveType, JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                data,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // A null data map is written as a JSON null.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
