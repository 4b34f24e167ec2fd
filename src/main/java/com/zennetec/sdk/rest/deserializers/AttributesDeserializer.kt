/*
 * Turns a JSON object into an Attributes value backed by a map. Each member's target type comes
 * from Attributes.attributeTypes, looked up by its lowercased key, with String as the fallback.
 * Serializing writes that map back out. A member whose value cannot be read as its type, or that
 * reads as null, is left out instead of failing the whole object.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import logging.Logger
import java.lang.reflect.Type
import java.util.HashMap

internal class AttributesDeserializer : JsonDeserializer<Attributes>, JsonSerializer<Attributes> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Attributes? {

        if (json == null) return null
        json.isJsonObject
        val jo = json.asJsonObject
        val backingMap = HashMap<String, Any?>()
        val keySet = jo.keySet()
        keySet.forEach {
            val key = it.lowercase()
            val value = jo[it]
            // The lookup uses the lowercased key, but the map keeps the original spelling: "Color"
            // is typed by the "color" entry and stored as "Color".
            val t = Attributes.attributeTypes[key] ?: String::class.java
            try {
                // Apparently the deserialize throws a JsonParse error.  Aka we don't know if the value is the
                // right type until we try..
                backingMap[it] = context.deserialize<Any>(value, t) ?: return@forEach
            } catch (e: JsonParseException) {
                Logger.d("Attributes key $it is not type $t; skipping")
            }
        }

        return Attributes(
                backingMap
        )
    }

    override fun serialize(src: Attributes?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        if (src == null) return null
        return context.serialize(src.backingMap)
    }
}
