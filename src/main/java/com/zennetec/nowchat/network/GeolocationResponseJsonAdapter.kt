/*
 * Decodes and encodes a GeolocationResponse with five optional fields using Moshi, passing each
 * value to the adapter for its type. fromJson records in a bitmask which keys appeared. When all
 * five appear, it calls the primary constructor. Otherwise it calls Kotlin's default-arguments
 * constructor, which is looked up by reflection once and then cached, so absent keys take the
 * class defaults. toJson always writes all five names in one fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

@SuppressWarnings(
    "all",
)
class GeolocationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeolocationResponse>() {
    /**
     * The position of each name in this list is what selectName returns, so the branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "latitude",
            "longitude", "isGeoPermissionGrantedForNextUse", "error")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * One Double adapter serves both latitude and longitude, and the boxed type lets a JSON null
     * decode to null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isGeoPermissionGrantedForNextUse")

    private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java,
            emptySet(), "error")

    /**
     * Filled on the first object that lacks a key and reused after that; concurrent first calls
     * may each look it up, and any of those equivalent results may be the one stored.
     */
    @Volatile
    private var constructorRef: Constructor<GeolocationResponse>? = null

    /**
     * 41 is the exact length of the label: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GeolocationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GeolocationResponse {
        var status: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var isGeoPermissionGrantedForNextUse: Boolean? = null
        var errorObject: Error? = null
        // All 32 bits start set, and each known key clears its own bit (status is bit 0, error is
        // bit 4). A key clears its bit even when its value is null, so an explicit null overrides
        // a default. A repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names make selectName return -1, and they are skipped together with
                    // their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isGeoPermissionGrantedForNextUse = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    errorObject = nullableErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, which means every field was present.
        if (mask0 == 0xffffffe0.toInt()) {
            return GeolocationResponse(
                status,
                latitude,
                longitude,
                isGeoPermissionGrantedForNextUse,
                errorObject,
            )
        }
        // Example: if only status and latitude are present, mask0 is 0xfffffffc, and set bits 2, 3
        // and 4 make longitude, the permission flag and error take their defaults. The final null
        // passed to newInstance fills the marker parameter.
        val constructorRef = this.constructorRef ?: GeolocationResponse::class.java.getDeclaredConstructor(
            String::class.java,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Boolean::class.javaObjectType,
            Error::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        return constructorRef.newInstance(
            status,
            latitude,
            longitude,
            isGeoPermissionGrantedForNextUse,
            errorObject,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeolocationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null field values still go through their adapters, and the writer's serializeNulls
        // setting decides whether they appear in the output.
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("isGeoPermissionGrantedForNextUse")
        nullableBooleanAdapter.toJson(writer, value_.isGeoPermissionGrantedForNextUse)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
