/*
 * Converts values for client scripts: toJson returns its input unchanged, and fromJson reads JSON
 * through Gson into inputType.
 */
package app.clientscript

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type

open class GsonJsonConverter(
    private val gson: Gson,
    private val inputType: Type
) : JsonConverter {
    override fun toJson(inputValue: Any): Any {
        return inputValue
    }

    override fun fromJson(jsonElement: JsonElement): Any? {
        // A JSON null returns null without calling Gson; arrays and all other elements use the
        // same inputType.
        return if (jsonElement.isJsonNull) {
            null
        } else if (jsonElement.isJsonArray) {
            gson.fromJson(jsonElement, inputType)
        } else {
            return gson.fromJson(jsonElement, inputType)
        }
    }
}
