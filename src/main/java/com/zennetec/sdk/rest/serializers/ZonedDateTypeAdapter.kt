/*
 * Converts ZonedDate values to and from date-time strings with a UTC offset, using one
 * SimpleDateFormat instance for both directions.
 */
package com.zennetec.sdk.rest.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.responces.ZonedDate
import logging.Logger2
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

internal class ZonedDateTypeAdapter : JsonSerializer<ZonedDate?>, JsonDeserializer<ZonedDate?> {

    /**
     * The pattern has no fractional seconds, so input that carries them fails to parse.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US)

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ZonedDate? {
        return try {
            val date = jsonElement?.asString?.let { dateFormat.parse(it) }
            // The parsed Date's epoch milliseconds build the ZonedDate, and a null element gives
            // null.
            return date?.time?.let { ZonedDate(it) }
        } catch (e: ParseException) {
            Logger2.e(e)
            null
        }
    }

    override fun serialize(date: ZonedDate?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // A null date yields no element.
        return if (date != null) JsonPrimitive(dateFormat.format(date)) else null
    }

}
