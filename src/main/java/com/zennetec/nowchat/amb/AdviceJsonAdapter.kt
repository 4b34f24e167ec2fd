/*
 * Reads and writes Advice as a JSON object with the keys interval, timeout and reconnect. One
 * nullable Long adapter serves both numbers, and a nullable String adapter serves reconnect. Every
 * property is optional: a key that is absent or set to null leaves that field null, and unknown
 * keys are skipped. Writing emits the three keys in that fixed order.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AdviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Advice>() {
    /**
     * selectName returns 0, 1 or 2 for interval, timeout and reconnect, and the when below uses
     * those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interval",
        "timeout",
        "reconnect")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null reads as null instead of failing as a
     * primitive long would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "interval")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "reconnect")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String {
        // 21 characters of prefix, 6 for Advice and 1 for the parenthesis give 28.
        val capacity = 28
        return StringBuilder(capacity)
            .append("GeneratedJsonAdapter(")
            .append("Advice")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Advice {
        var interval: Long? = null
        var timeout: Long? = null
        var reconnect: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> interval = nullableLongAdapter.fromJson(reader)
                1 -> timeout = nullableLongAdapter.fromJson(reader)
                2 -> reconnect = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No missing-property check applies here, so {} reads as Advice(null, null, null).
        return Advice(
            interval = interval,
            timeout = timeout,
            reconnect = reconnect
        )
    }

    override fun toJson(writer: JsonWriter, value_: Advice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interval")
        nullableLongAdapter.toJson(writer, value_.interval)
        writer.name("timeout")
        nullableLongAdapter.toJson(writer, value_.timeout)
        writer.name("reconnect")
        nullableStringAdapter.toJson(writer, value_.reconnect)
        writer.endObject()
    }
}
