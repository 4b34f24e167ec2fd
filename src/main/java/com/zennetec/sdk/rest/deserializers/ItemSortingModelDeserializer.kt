/*
 * Deserializes ItemSorting with a new Gson instance instead of the context, so no registered
 * adapters, this one included, take part in reading it.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting
import java.lang.reflect.Type

internal class ItemSortingModelDeserializer : JsonDeserializer<ItemSorting> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ItemSorting {
        return Gson().fromJson(json, ItemSorting::class.java)
    }
}
