/*
 * Reads an AxisValue given either as an object with value and displayValue strings, or as a bare
 * string that fills both fields.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.clp.chart.line.AxisValue
import java.lang.reflect.Type

internal class AxisValueDeserializer : JsonDeserializer<AxisValue> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AxisValue {
        val data = AxisValue()
        if (json.isJsonObject) {
            // The object form expects both value and displayValue to be present.
            var value = json.asJsonObject.get("value").asString
            data.value = value
            value = json.asJsonObject.get("displayValue").asString
            data.displayValue = value
        } else {
            // A primitive such as "Q1" yields value "Q1" and displayValue "Q1".
            var value = json.asString
            data.value = value
            value = json.asString
            data.displayValue = value
        }
        return data
    }

    companion object {
    }

}
