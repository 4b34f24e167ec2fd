/*
 * Turns JSON into the configured input type, falling back to plain strings or string lists wrapped
 * as ReferenceListSelection when Gson rejects that shape. toJson unwraps selections back to their
 * value.
 */
package app.clientscript

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import java.lang.reflect.Type

/**
 * Converts reference-list values between JSON and [ReferenceListSelection] objects.
 */
open class ReferenceListTypeAdapter(
    private val gson: Gson,
    private val inputType: Type,
) : JsonConverter {

    private fun Any.toReferenceListSelection(): ReferenceListSelection? =
        (this as? String)?.let { ReferenceListSelection(it, null) }

    /**
     * The subclass lets TypeToken keep the List<String> generic type at runtime, so Gson can bind
     * arrays as string lists.
     */
    private class StringListTypeToken : TypeToken<List<String>>()

    private fun JsonElement.elementType(): Type =
        if (isJsonArray) StringListTypeToken().type else String::class.java

    private fun JsonElement.parseElement(inputType: Type): Any? = when {
        isJsonArray -> parseList(this, inputType)
        isJsonObject -> gson.fromJson(this, inputType)
        else -> ReferenceListSelection(asString)
    }

    private fun parseList(element: JsonElement, inputType: Type): List<*>? =
        try {
            gson.fromJson(element, inputType)
        } catch (exception: JsonParseException) {
            val elementType = element.elementType()
            // Reached when an array won't bind to inputType. For example, ["a","b"] becomes two
            // selections with values a and b and null as the second argument.
            gson.fromJson<List<String>>(element, elementType)
                ?.map { raw -> raw.toReferenceListSelection() }
        }

    override fun fromJson(jsonElement: JsonElement): Any? = when {
        jsonElement.isJsonNull -> null
        else -> try {
            jsonElement.parseElement(inputType)
        } catch (exception: JsonParseException) {
            // The retry uses String or List<String>, so a bare primitive still becomes
            // ReferenceListSelection(asString) and an array goes through parseList again.
            jsonElement.parseElement(jsonElement.elementType())
        }
    }

    /**
     * A List must hold only ReferenceListSelection items. A selection whose value is null is
     * returned unchanged.
     */
    override fun toJson(inputValue: Any): Any = when (inputValue) {
        is List<*> -> inputValue.map { value ->
            (value as ReferenceListSelection).value
        }
        is ReferenceListSelection -> inputValue.value ?: inputValue
        else -> inputValue
    }
}
