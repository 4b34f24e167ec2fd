/*
 * Builds a CustomMapDetails from a JSON object, typing each member through
 * CustomMapDetails.customMapDetailsTypes with String as the fallback. Serializing writes its
 * backing map back out. A member that fails to parse as its type is logged through Logger2 and
 * skipped.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import java.lang.reflect.Type
import java.util.HashMap
import app.logging.Logger2

internal class CustomMapDetailsDeserializer : JsonDeserializer<CustomMapDetails>, JsonSerializer<CustomMapDetails> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): CustomMapDetails? {

        if (json == null) return null
        json.isJsonObject
        val backingMap = HashMap<String, Any?>()

        val jo = json.asJsonObject
        val keySet = jo.keySet() ?: return CustomMapDetails(backingMap)
        keySet.forEach {
            val key = it.lowercase()
            val value = jo[it]
            // The type is looked up by lowercased name while the stored key keeps its case, so
            // "Zoom" and "zoom" share one type entry but remain separate map keys.
            val t = CustomMapDetails.customMapDetailsTypes[key] ?: String::class.java
            try {
                // Apparently the deserialize throws a JsonParse error.  Aka we don't know if the value is the
                // right type until we try..
                backingMap[it] = context.deserialize<Any>(value, t) ?: return@forEach
            } catch (e: JsonParseException) {
                Logger2.logException(e, "CustomMapDetails key $it is not type $t; skipping")
            }
        }


        return CustomMapDetails(
            backingMap
        )
    }

    override fun serialize(src: CustomMapDetails?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement? {
        if (src == null) return null
        return context.serialize(src.backingMap)
    }
}
