/*
 * Converts a SupportQueue to and from a JSON object with Moshi. Reading matches each name against
 * a prebuilt options table and hands the value to one of two nullable adapters. Writing emits the
 * same five keys in a fixed order. Every property is nullable, so an absent key and a JSON null
 * both end up as null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SupportQueueJsonAdapter(moshi: Moshi) : JsonAdapter<SupportQueue>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "@type",
        "active",
        "averageWaitTime",
        "sysId",
        "queueAmbChannel",
    )

    /**
     * One String? adapter serves all four text properties, type included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Boolean::class.javaObjectType requests the boxed java.lang.Boolean, so a JSON null decodes
     * to null instead of failing as it would for a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    override fun fromJson(reader: JsonReader): SupportQueue {
        var type: String? = null
        var active: Boolean? = null
        var averageWaitTime: String? = null
        var sysId: String? = null
        var queueAmbChannel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> active = nullableBooleanAdapter.fromJson(reader)
                2 -> averageWaitTime = nullableStringAdapter.fromJson(reader)
                3 -> sysId = nullableStringAdapter.fromJson(reader)
                4 -> queueAmbChannel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so skipName must run
                    // before skipValue discards the value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required: for example {} yields a SupportQueue whose five properties are all
        // null.
        return SupportQueue(
            type = type,
            active = active,
            averageWaitTime = averageWaitTime,
            sysId = sysId,
            queueAmbChannel = queueAmbChannel,
        )
    }

    /**
     * Every name is written even when its value is null; the writer's serializeNulls setting
     * decides whether such a name/null pair is kept or dropped.
     */
    override fun toJson(writer: JsonWriter, value_: SupportQueue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("averageWaitTime")
        nullableStringAdapter.toJson(writer, value_.averageWaitTime)
        writer.name("sysId")
        nullableStringAdapter.toJson(writer, value_.sysId)
        writer.name("queueAmbChannel")
        nullableStringAdapter.toJson(writer, value_.queueAmbChannel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SupportQueue)"
    }
}
