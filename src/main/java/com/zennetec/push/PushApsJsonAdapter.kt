/*
 * Converts PushAps to and from a JSON object whose "alert" holds a PushAlert and whose "thread-id"
 * holds an optional string mapped to threadId. Reading tracks whether alert appeared. If it did,
 * the constructor is called directly; otherwise the object is built reflectively so PushAps
 * supplies its alert default. Writing emits both names in that order.
 */
package com.zennetec.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PushApsJsonAdapter(moshi: Moshi) : JsonAdapter<PushAps>() {
    /**
     * Caches the reflective constructor across calls; concurrent first uses may each look it up,
     * and any result works.
     */
    @Volatile
    private var constructorRef: Constructor<PushAps>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("alert", "thread-id")

    private val pushAlertAdapter: JsonAdapter<PushAlert> = moshi.adapter<PushAlert>(
            PushAlert::class.java,
            emptySet(), "alert")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
            String::class.java,
            emptySet(), "threadId")

    override fun fromJson(reader: JsonReader): PushAps {
        var alert: PushAlert? = null
        var threadId: String? = null
        // Bit 0 cleared once "alert" has been read; otherwise its default value is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for alert throws rather than falling back to the
                    // default.
                    alert = pushAlertAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alert",
                            "alert", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> threadId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with alert present, mask0 becomes -1 and ~1 = -2, which matches here; with
        // alert absent it stays -1 and takes the reflective path below.
        if (mask0 == 0xfffffffe.toInt()) {
            return PushAps(
                    alert = alert as PushAlert,
                    threadId = threadId
            )
        }
        // This constructor takes both fields, an Int bit mask and Moshi's marker type; a set bit
        // tells PushAps to use the default for that parameter.
        val localConstructor: Constructor<PushAps> = this.constructorRef
                ?: PushAps::class.java.getDeclaredConstructor(PushAlert::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(alert, threadId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PushAps?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alert")
        pushAlertAdapter.toJson(writer, value_.alert)

        writer.name("thread-id")
        nullableStringAdapter.toJson(writer, value_.threadId)

        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("PushAps").append(')')
    }

}
