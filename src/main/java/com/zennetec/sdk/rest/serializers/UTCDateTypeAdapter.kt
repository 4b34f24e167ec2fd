/*
 * Gson adapter whose deserialize and serialize share one pattern through format(). A null or
 * non-primitive JSON value gives null, and so does a null date.
 */
package com.zennetec.sdk.rest.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes dates as UTC text, "yyyy-MM-dd HH:mm:ss". A number is read as epoch
 * milliseconds; text that does not parse reads as null.
 */
class UTCDateTypeAdapter : JsonSerializer<Date?>, JsonDeserializer<Date?> {

    /**
     * Builds a new formatter on each call because SimpleDateFormat keeps parse state and is not
     * thread-safe. Pinning UTC makes epoch 0 write as 1970-01-01 00:00:00 whatever the device
     * zone.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        if (json == null || !json.isJsonPrimitive) return null
        val primitive = json.asJsonPrimitive
        // Numbers are checked first, so 1000 reads as one second after the epoch instead of being
        // parsed as text.
        if (primitive.isNumber) return Date(primitive.asLong)
        return try {
            format().parse(primitive.asString)
        } catch (e: ParseException) {
            null
        }
    }

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        src?.let { JsonPrimitive(format().format(it)) }
}
