/*
 * Reads and writes Error objects with Moshi, mapping the JSON keys message and type to its two
 * constructor arguments. fromJson records which keys appeared in a bitmask, then uses either the
 * plain constructor or a cached reflective constructor that fills in defaults.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Error>() {
    /**
     * Indices 0 and 1 here drive the when branches in fromJson; -1 marks an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "message"
    )

    /**
     * 27 is the exact length of the built name, so the builder never resizes.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Error")
        append(')')
    }

    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun fromJson(reader: JsonReader): Error {
        var message: String? = null
        var type: String? = null
        // All bits start set and each key found clears its bit, so a bit still set marks a
        // parameter that needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both keys present gives -1 and ~1 and ~2 = -4. With only message present, mask0 is -2
        // and bit 1 stays set, so the reflective path lets type take its declared default.
        return if (mask0 == -4) {
            Error(
                message,
                type
            )
        } else {
            // The reflective lookup is cached; concurrent first calls just repeat it.
            val localConstructor: Constructor<Error> = this.constructorRef ?:
            Error::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                message,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
