/*
 * Converts between JSON objects and StartSessionRequest with Moshi, using the same scheme of
 * index-matched keys, values collected into locals and a presence mask. mask0 records which of the
 * five defaulted properties were present: vendorId, deviceType, direction, consumerId and
 * consumerAccountId. deviceId, requestTime and contextData are required and fail with
 * missingProperty when their key is absent. When every defaulted key was present, the primary
 * constructor runs; otherwise the reflective defaults constructor, cached in constructorRef,
 * supplies the missing values.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class StartSessionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartSessionRequest>() {
  /**
   * Index i of this table is branch i in fromJson and mask bit 1 shl i; for example, "direction"
   * is 4 and bit 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "vendorId",
      "deviceType", "requestTime", "direction", "consumerId", "consumerAccountId", "contextData")

  /**
   * Non-nullable and shared by deviceId, deviceType, direction, consumerId and consumerAccountId,
   * each of which rejects a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vendorId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "requestTime")

  /**
   * Reads contextData as a map from String keys to arbitrary JSON values; a JSON null for the
   * whole map is rejected in fromJson.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "contextData")

  /**
   * Holds the reflective defaults constructor once found, so later reads that lack a defaulted key
   * skip the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StartSessionRequest>? = null

  /**
   * 41 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 19 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StartSessionRequest").append(')') }

  override fun fromJson(reader: JsonReader): StartSessionRequest {
    var deviceId: String? = null
    var vendorId: String? = null
    var deviceType: String? = null
    // Starts as null rather than 0 because requestTime has no mask bit, and an absent key must
    // stay detectable for missingProperty.
    var requestTime: Long? = null
    var direction: String? = null
    var consumerId: String? = null
    var consumerAccountId: String? = null
    var contextData: Map<String, Any?>? = null
    // Each cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // deviceId clears no bit, so an absent key is caught after the loop instead.
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> {
          vendorId = nullableStringAdapter.fromJson(reader)
          // Cleared even when vendorId is null, so an explicit JSON null replaces the default.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
              "deviceType", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> requestTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestTime",
            "requestTime", reader)
        4 -> {
          direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
              "direction", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          consumerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumerId",
              "consumerId", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          consumerAccountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumerAccountId",
              "consumerAccountId", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> contextData = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contextData",
            "contextData", reader)
        else -> continue
      }
    }
    reader.endObject()
    // 0xffffff89 is -1 with 0x76 removed, which is bits 1, 2, 4, 5 and 6. For example, a body
    // holding only deviceId, requestTime, contextData and vendorId gives 0xfffffffd, so the
    // constructor must supply deviceType, direction, consumerId and consumerAccountId.
    if (mask0 == 0xffffff89.toInt()) {
      // All defaulted parameters were read, so the primary constructor is called directly.
      if (deviceId == null) throw Util.missingProperty("deviceId", "deviceId", reader)
      if (requestTime == null) throw Util.missingProperty("requestTime", "requestTime", reader)
      if (contextData == null) throw Util.missingProperty("contextData", "contextData", reader)
      // The String casts cannot fail, because each of these bits is cleared only after a non-null
      // read.
      return StartSessionRequest(
          deviceId = deviceId,
          vendorId = vendorId,
          deviceType = deviceType as String,
          requestTime = requestTime,
          direction = direction as String,
          consumerId = consumerId as String,
          consumerAccountId = consumerAccountId as String,
          contextData = contextData
      )
    } else {
      // Eight property types, with requestTime the only primitive, then the Int mask and the
      // marker, matching the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          StartSessionRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Repeated on this path because the three required properties have no mask bit through which
      // the constructor could fill them.
      if (deviceId == null) throw Util.missingProperty("deviceId", "deviceId", reader)
      if (requestTime == null) throw Util.missingProperty("requestTime", "requestTime", reader)
      if (contextData == null) throw Util.missingProperty("contextData", "contextData", reader)
      // Unread defaulted Strings go in as null and are replaced by their defaults, because their
      // bits in mask0 are still set.
      return localConstructor.newInstance(
          deviceId,                              // 0
          vendorId,                              // 1
          deviceType,                            // 2
          requestTime,                           // 3
          direction,                             // 4
          consumerId,                            // 5
          consumerAccountId,                     // 6
          contextData,                           // 7
          mask0,                                 // 8
          null                                   // 9
      )
    }
  }

  /**
   * Writes all eight keys in table order; a null value_ throws NullPointerException rather than
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: StartSessionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("vendorId")
    nullableStringAdapter.toJson(writer, value_.vendorId)
    writer.name("deviceType")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.name("requestTime")
    longAdapter.toJson(writer, value_.requestTime)
    writer.name("direction")
    stringAdapter.toJson(writer, value_.direction)
    writer.name("consumerId")
    stringAdapter.toJson(writer, value_.consumerId)
    writer.name("consumerAccountId")
    stringAdapter.toJson(writer, value_.consumerAccountId)
    writer.name("contextData")
    mapOfStringAnyAdapter.toJson(writer, value_.contextData)
    writer.endObject()
  }
}
