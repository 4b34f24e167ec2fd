package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.general.signature.Signature
import parsing.ParameterParser
import java.lang.reflect.Type

/**
 * JsonDeserializer implementation to deserialize JsonObject as ParameterDataValueMap.
 */
class ParameterDataValueMapDeserializer(
    private val parameterDataIntegerParser: ParameterParser,
) : JsonDeserializer<ParameterDataValueMap> {

    /**
     * Deserializes the JsonElement as ParameterDataValueMap.
     *
     * Special handling around reference list Value and DisplayValue entry and list of reference list Value and DisplayValue .
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ParameterDataValueMap? {
        // A missing or non-object element yields null rather than an empty map, so callers must
        // handle a null result.
        if (json == null || !json.isJsonObject) {
            return null
        }

        val result = ParameterDataValueMap()
        val jsonObject = json.getAsJsonObject()

        // Special handling for Reference list TD selectable list are objects with 'Value' and 'DisplayValue.  These need mapped as ReferenceListSelection
        jsonObject.entrySet().filter {
            // Any nested object with a "Value" key is taken as a single selection; these are
            // pulled out first so the generic map pass never sees them.
            it.value.isJsonObject && it.value.asJsonObject.has("Value")
        }.forEach {
            // Removing while iterating is safe here because filter already copied the matching
            // entries into a new list.
            jsonObject.remove(it.key)
            result[it.key] = context.deserialize<ReferenceListSelection>(it.value, ReferenceListSelection::class.java)
        }

        // Special handling for Reference list TD selectable list are objects with 'Value' and 'DisplayValue.  These need mapped as ReferenceListSelection
        jsonObject.entrySet().filter {
            // Only the first element is inspected, so an array whose later items differ is still
            // read as a selection list; empty arrays fall through to the generic pass.
            it.value.isJsonArray && it.value.asJsonArray.size() > 0 && it.value.asJsonArray[0].isJsonObject && it.value.asJsonArray[0].asJsonObject.has("DisplayValue") && it.value.asJsonArray[0].asJsonObject.has(
                "Value"
            )
        }.forEach {
            jsonObject.remove(it.key)
            result[it.key] = context.deserialize<List<ReferenceListSelection>>(
                it.value,
                ListValueTypeToken().type
            )
        }

        // Special handling for Signature fields.  These need mapped as Signature objects
        jsonObject.entrySet().filter {
            it.value.isJsonObject &&
                it.value.asJsonObject.has("SignatureValue") &&
                it.value.asJsonObject.has("SignatureType")
        }.forEach {
            jsonObject.remove(it.key)
            result[it.key] = context.deserialize<Signature>(it.value, SignatureTypeToken().type)
        }

        // Runs after the selection and signature passes, so it only sees entries those passes left
        // behind.
        parameterDataIntegerParser.parse(jsonObject.entrySet())
            .forEach {
                jsonObject.remove(it.key)
                result[it.key] = it.value
            }

        // Whatever remains is handed to Gson's generic map handling, so the earlier removals keep
        // those keys from being overwritten by putAll.
        val other = context.deserialize<MutableMap<String, kotlin.Any?>>(
            jsonObject,
            TypeToken.getParameterized(Map::class.java, String::class.java, Any::class.java).type
        )
        // The non-null assertion throws if the context returns null for the remaining object.
        result.putAll(other!!)

        return result
    }

    /**
     * A subclass is needed so the generic List element type survives erasure and reaches Gson.
     */
    private class ListValueTypeToken : TypeToken<List<ReferenceListSelection>>()

    private class SignatureTypeToken : TypeToken<Signature>()
}
