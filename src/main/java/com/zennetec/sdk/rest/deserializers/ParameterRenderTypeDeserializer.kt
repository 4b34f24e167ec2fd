/*
 * Converts RenderType to and from a JSON string for Gson: deserialize accepts only a string
 * primitive and passes it to RenderType.parse, while serialize writes the lowercaseStringValue.
 * Any other JSON shape yields null instead of an exception.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import java.lang.reflect.Type

/**
 * Implementation [JsonDeserializer] & [JsonSerializer] to provide the custom deserializer/serializer for
 * [RenderType]
 */
class ParameterRenderTypeDeserializer : JsonDeserializer<RenderType?>, JsonSerializer<RenderType?> {

    /**
     * Deserializes the JsonElement as [RenderType]
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): RenderType? {
        if (json == null || !json.isJsonPrimitive) {
            return null
        }

        val jsonPrimitive = json.asJsonPrimitive

        // A primitive that is a number or boolean, for example 3, is rejected here, so parse
        // receives only strings from this method.
        if (!jsonPrimitive.isString) {
            return null
        }
        return RenderType.parse(jsonPrimitive.asString)
    }

    /**
     * Serializes the [RenderType]
     */
    override fun serialize(
        src: RenderType?,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement? {
        // If src or its lowercaseStringValue is null, the let block is skipped and null is
        // returned.
        src?.lowercaseStringValue?.let {
            return JsonPrimitive(it)
        }
        return null
    }
}
