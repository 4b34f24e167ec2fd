/*
 * Parses a properties field that arrives as a string containing JSON, reading that string again
 * into a VisualizationProperties object.
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class VisualizationPropertiesDeserializer : JsonDeserializer<VisualizationProperties?> {
    // The properties arrive as a JSON string; unparsable content yields null
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VisualizationProperties? {
        // asString runs outside the try, so a value that is not a string primitive fails here
        // instead of becoming null.
        val propertiesString = json.asString
        return try {
            // A fresh Gson is used, so no custom adapters registered elsewhere apply to this inner
            // parse.
            Gson().fromJson(propertiesString, VisualizationProperties::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
