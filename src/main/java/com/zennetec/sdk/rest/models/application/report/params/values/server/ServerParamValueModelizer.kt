/*
 * Turns a ServerParamValue whose type is still a raw string into the concrete subclass for that
 * type. modelize first parses the type and stores it on the object. List types are then rebuilt
 * from the raw maps held in the value, and every other type is round-tripped through a Gson JSON
 * tree into its concrete class. Any step that fails or has no mapping falls back to the object
 * that was passed in, so modelize never returns null.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType

import app.logging.Logger2

internal object ServerParamValueModelizer {

    // The list value arrives as raw maps; the item ids are taken from the first one.
    private fun extractListItems(serverParamValue: ServerParamValue<*>): List<String>? {
        // For example, a value of [{ItemIds: [a, b]}, {...}] yields [a, b], and later entries are
        // ignored. An empty list, a non-list value, a first element that is not a map, or a
        // missing key each give null. The casts check only the container type, not the element
        // types.
        val value = serverParamValue.value
        return (value as? List<*>)
            ?.takeIf { it.isNotEmpty() }
            ?.let { it[0] }
            ?.let { it as? Map<String, Any> }
            ?.let { it[ListServerParamValue.Value.ITEM_IDS_KEY] as? List<String> }
    }

    private fun fromJsonElement(gson: Gson,
                                jsonElement: JsonElement,
                                paramType: ParamType): ServerParamValue<*>? {
        var serverParamValue: ServerParamValue<*>?
        try {
            // This mapping works with toJsonElement. A type that has a branch there but not here,
            // such as MULTI_ENTRY, gets null here, so modelize keeps the original object.
            serverParamValue = when (paramType) {
                ParamType.TEXT -> gson.fromJson(jsonElement, StringServerParamValue::class.java)
                ParamType.BOOLEAN -> gson.fromJson(jsonElement, BooleanServerParamValue::class.java)
                ParamType.NUMERIC -> gson.fromJson(jsonElement, IntegerServerParamValue::class.java)
                ParamType.DECIMAL -> gson.fromJson(jsonElement, DecimalServerParamValue::class.java)
                ParamType.DATE -> gson.fromJson(jsonElement, DateServerParamValue::class.java)
                ParamType.LOCATION -> gson.fromJson(jsonElement, LocationServerParamValue::class.java)
                ParamType.IMAGE -> gson.fromJson(jsonElement, ImageServerParamValue::class.java)
                ParamType.RELATIVE_URL -> gson.fromJson(jsonElement, StringServerParamValue::class.java)
                else -> null
            }
        } catch (e: JsonParseException) {
            // Only JsonParseException is caught here; any other exception from Gson leaves this
            // method.
            Logger2.logException(e, "Unable to parse ParamValue!")
            serverParamValue = null
        }
        return serverParamValue
    }

    private fun modelizeList(serverParamValue: ServerParamValue<*>, paramType: ParamType): ServerParamValue<*> {
        return when (paramType) {
            ParamType.LIST -> {
                extractListItems(serverParamValue)?.let {
                    // toMutableSet drops repeated ids, so [a, a, b] becomes {a, b}.
                    ListServerParamValue(serverParamValue.id, it.toMutableSet())
                } ?: serverParamValue
            }
            ParamType.SEARCH_LIST -> {
                extractListItems(serverParamValue)?.let {
                    SearchListServerParamValue(serverParamValue.id, it.toMutableSet())
                } ?: serverParamValue
            }
            else ->
                serverParamValue
        }
    }

    private fun toJsonElement(gson: Gson, serverParamValue: ServerParamValue<*>, paramType: ParamType): JsonElement? {
        // Serializing with the concrete class makes Gson read that class's fields. Any exception
        // is logged and turned into null. RELATIVE_URL has no branch here, so modelize returns
        // such values unchanged.
        return try {
            when (paramType) {
                ParamType.TEXT -> gson.toJsonTree(serverParamValue, StringServerParamValue::class.java)
                ParamType.BOOLEAN -> gson.toJsonTree(serverParamValue, BooleanServerParamValue::class.java)
                ParamType.NUMERIC -> gson.toJsonTree(serverParamValue, IntegerServerParamValue::class.java)
                ParamType.DECIMAL -> gson.toJsonTree(serverParamValue, DecimalServerParamValue::class.java)
                ParamType.DATE -> gson.toJsonTree(serverParamValue, DateServerParamValue::class.java)
                ParamType.LOCATION -> gson.toJsonTree(serverParamValue, LocationServerParamValue::class.java)
                ParamType.IMAGE -> gson.toJsonTree(serverParamValue, ImageServerParamValue::class.java)
                ParamType.MULTI_ENTRY -> gson.toJsonTree(serverParamValue, MultiEntryServerParamValue::class.java)
                else -> null
            }
        } catch (e: Exception) {
            Logger2.logException(e, "Could not parse ServerParamValue of type $paramType")
            null
        }
    }

    fun modelize(gson: Gson, serverParamValue: ServerParamValue<*>): ServerParamValue<*> {
        val paramType = ParamType.parse(serverParamValue.type)
        // The parsed type is written back before any branch runs, so even an object that is not
        // converted leaves with paramType set.
        serverParamValue.paramType = paramType

        if (paramType == ParamType.LIST || paramType == ParamType.SEARCH_LIST) {
            return modelizeList(serverParamValue, paramType)
        }

        var modelizedValue = serverParamValue
        toJsonElement(gson, serverParamValue, paramType)
            ?.takeIf {
                !it.isJsonNull
            }
            ?.let {
                fromJsonElement(gson, it, paramType)
            }?.let {
                // The rebuilt object also gets the parsed type, and then it replaces the original.
                it.paramType = paramType
                modelizedValue = it
            }
        return modelizedValue
    }
}
