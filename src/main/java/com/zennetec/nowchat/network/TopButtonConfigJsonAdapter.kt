/*
 * Converts TopButtonConfig to and from a JSON object with the keys "displayText", "label", "value"
 * and "enabled", all nullable. Decoding records in a bit mask whether "enabled" was present. If it
 * was, the ordinary constructor is called. If not, a reflective constructor that takes the mask is
 * used so that parameter's default applies. That constructor is looked up once and cached.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class TopButtonConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TopButtonConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("displayText", "label", "value", "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayText")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<TopButtonConfig>? = null

    override fun fromJson(reader: JsonReader): TopButtonConfig {
        var displayText: String? = null
        var label: String? = null
        var value: String? = null
        var enabled: Boolean? = null
        // Bit 3 is cleared once "enabled" is read; while it is set, the default of that parameter is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayText = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> value = nullableStringAdapter.fromJson(reader)
                3 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    // 0xfffffff7 is ~0x8, so the AND clears only bit 3 and turns -1 into -9. An
                    // explicit "enabled": null still clears the bit, so null is passed instead of
                    // the default. A repeated key leaves the mask at -9.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -9 means "enabled" was read, so the plain constructor is enough and reflection
        // is avoided.
        if (mask0 == 0xfffffff7.toInt()) {
            return TopButtonConfig(
                displayText = displayText,
                label = label,
                value = value,
                enabled = enabled
            )
        }
        // Kotlin's default-argument constructor takes the four values, then the Int mask and a
        // DefaultConstructorMarker. A set bit in the mask makes it use that parameter's default
        // instead of the passed value.
        val localConstructor: Constructor<TopButtonConfig> = this.constructorRef
            ?: TopButtonConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker slot. With mask0 = -1, the enabled argument, still
        // null, is ignored in favour of the default.
        return localConstructor.newInstance(displayText, label, value, enabled, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TopButtonConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayText")
        nullableStringAdapter.toJson(writer, value_.displayText)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(TopButtonConfig)"
}
